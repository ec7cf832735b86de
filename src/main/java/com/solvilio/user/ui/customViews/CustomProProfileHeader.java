/*
 * Shows a business's title, owner, last-checked date and avatar, and turns taps into profile or
 * contact callbacks. setView stores the business and binds the text and avatar, using a fallback
 * title and empty strings for null values. The frame tap reports the title and share URL, and both
 * text rows report the business itself. setView has to run before a frame tap with a listener set,
 * because that path reads the stored business.
 */
package com.solvilio.user.ui.customViews;

import resources.DimenRes;
import resources.ResourceIdsSecondary;

import app.util.RoundedCornersTransformation;

import model.Business;

import app.ui.binding.LinearProfileBinding;
import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomProProfileHeader<T> extends BaseFrameView {

    private ProfileHeaderListener listener;
    private Business business;
    private LinearProfileBinding binding;

    public CustomProProfileHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }

    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = LinearProfileBinding.inflate(LayoutInflater.from(context), this, true);
        setListeners();
    }

    private void setListeners() {
        binding.frame.setOnClickListener(this::onAvatarClicked);
        binding.firstRow.setOnClickListener(this::onNameClicked);
        binding.secondRow.setOnClickListener(this::onScoreClicked);
    }

    private void onAvatarClicked(View v) {
        notifyContactClicked();
    }

    private void onNameClicked(View v) {
        notifyProfileClicked();
    }

    private void onScoreClicked(View v) {
        notifyProfileClicked();
    }

    public void notifyProfileClicked() {
        if(listener != null) {
            listener.onProfileClicked(business);
        }
    }

    /**
     * Fires only when a listener is set and both the title and the share URL are non-null;
     * otherwise the tap is dropped.
     */
    public void notifyContactClicked() {
        if(listener != null) {
            if(business.getBusinessTitle() != null && business.getShareUrl() != null) {
                listener.onContactClicked(business.getBusinessTitle(), business.getShareUrl());
            }
        }
    }

    public void setListener(ProfileHeaderListener listener) {
        this.listener = listener;
    }

    public void setView(Business business) {
        this.business = business;

        if (business.getBusinessTitle() != null) {
            binding.titleText.setText(business.getBusinessTitle());
        } else {
            binding.titleText.setText(getContext().getString(ResourceIdsSecondary.businessTitleFallback));
        }

        if (business.getOwner() != null) {
            binding.valueText.setText(business.getOwner());
        } else {
            binding.valueText.setText("");
        }

        if (business.getFormattedLastChecked() != null) {
            // Slashes in the formatted value become dots before it goes into the format resource;
            // for example "a/b/c" becomes "a.b.c".
            binding.subtitleText.setText(getContext().getString(ResourceIdsSecondary.lastCheckedFormat,
                business.getFormattedLastChecked().replace("/", ".")));
        } else {
            binding.subtitleText.setText("");
        }

        // avatar
        binding.avatarImage.loadImage(business.getImageUrlValue(), business.getCategoryId(),
            DimenRes.avatarSize, DimenRes.avatarSize, new RoundedCornersTransformation(10, 4), false);
    }

    public interface ProfileHeaderListener extends com.solvilio.user.utils.listeners.OnPositionChangeListener {
        /**
         * Called when the name or score row is clicked
         */
        void onProfileClicked(Business business);

        /**
         * Called when the header frame is clicked, with the business title and share URL
         */
        void onContactClicked(String title, String uri);
    }
}
