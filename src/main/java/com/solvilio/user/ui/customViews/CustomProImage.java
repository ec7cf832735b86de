/*
 * Loads a remote thumbnail into a sized frame with Picasso, or shows a small centred category icon
 * when there is no thumbnail or the download fails. loadImage sizes the outer frame from dimension
 * resources. It then either sets the fallback icon at once, or shows the loading indicator and
 * starts a request whose callbacks both hide it again. The frame size is set on every call, but
 * the background is only ever set here, never cleared.
 */
package com.solvilio.user.ui.customViews;

import resources.DrawableRes;
import app.util.DisplayUtils;
import app.ui.binding.FrameLoaderBinding;
import analytics.IconResolver;
import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class CustomProImage extends BaseFrameView {

    private FrameLoaderBinding binding;

    public CustomProImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }

    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = FrameLoaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Loads the thumbnail into the image view, falling back to the category icon
     * when there is no thumbnail or loading fails. Width and height are dimension resource ids.
     */
    public void loadImage(
            String thumbnail,
            int categoryId,
            int width,
            int height,
            Transformation transformation,
            Boolean applyBackground
    ) {
        // container
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                (int) getResources().getDimension(width),
                (int) getResources().getDimension(height));
        // The container gets the full requested size whether or not a thumbnail is present.
        binding.overlayFrame.setLayoutParams(containerParams);
        // applyBackground is a Boolean that is unboxed here, so null throws NullPointerException.
        // false leaves any earlier background in place.
        if (applyBackground) {
            binding.overlayFrame.setBackgroundResource(DrawableRes.imageBackground); // image backdrop
        }

        // image
        final FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // A null or empty thumbnail skips the network request entirely.
        if (thumbnail == null || thumbnail.isEmpty()) {
            // bind default style
            imageParams.width = (int) DisplayUtils.dpToPx(getContext(), 30.0F);
            imageParams.height = (int) DisplayUtils.dpToPx(getContext(), 30.0F);
            imageParams.gravity = Gravity.CENTER;

            // A zero categoryId is replaced by 999 before the lookup. Example: 0 looks up "999",
            // while 12 looks up "12".
            int icon = IconResolver.getCategoryIconRes(String.valueOf(categoryId != 0 ? categoryId : 999));
            binding.imageView.setImageResource(icon);
            binding.imageView.setLayoutParams(imageParams);
        } else {
            // Dimension resources are converted to pixels and truncated to int, the same way as
            // for the container.
            imageParams.width = (int) getResources().getDimension(width);
            imageParams.height = (int) getResources().getDimension(height);
            binding.imageView.setLayoutParams(imageParams);

            // bind image
            binding.loadingIndicator.setVisibility(VISIBLE);
            // centerCrop needs a target size in Picasso, which resizeDimen supplies from the same
            // resource ids as the container.
            Picasso.get()
                    .load(thumbnail)
                    .transform(transformation)
                    .resizeDimen(width, height)
                    .centerCrop()
                    .into(binding.imageView, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            binding.loadingIndicator.setVisibility(GONE);
                            // These change the fields of the params object already attached to the
                            // image view, giving the fallback icon the same centred 30dp box as
                            // the empty-thumbnail case.
                            imageParams.width = (int) DisplayUtils.dpToPx(getContext(), 30.0F);
                            imageParams.height = (int) DisplayUtils.dpToPx(getContext(), 30.0F);
                            imageParams.gravity = Gravity.CENTER;

                            int icon = IconResolver.getCategoryIconRes(String.valueOf(categoryId != 0 ? categoryId : 999));
                            binding.imageView.setImageResource(icon);
                        }

                        @Override
                        public void onSuccess() {
                            binding.loadingIndicator.setVisibility(GONE);
                        }
                    });
        }

    }

}
