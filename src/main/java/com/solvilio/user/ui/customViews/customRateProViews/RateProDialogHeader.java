package com.solvilio.user.ui.customViews.customRateProViews;

import app.popup.BaseFrameView;
import app.ui.binding.ProImageRowBinding;
import app.util.RoundedCornersTransformation;
import model.Job;
import resources.DimenRes;
import com.solvilio.user.ui.customViews.CustomProImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

public class RateProDialogHeader extends BaseFrameView {

    private ProImageRowBinding binding;

    private TextView nameView;
    private TextView subtitleView;
    private CustomProImage imageView;

    public RateProDialogHeader (Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int ref){
        binding = ProImageRowBinding.inflate(LayoutInflater.from(context), this, true);
        nameView = binding.titleText;
        subtitleView = binding.subtitleText;
        imageView = binding.proImage;
    }

    /**
     * A null or empty name and a null or empty subtitle both display as an empty string.
     * job.getBusinessObject() must be non-null, since it is dereferenced for every field. The same DimenRes
     * value is passed as both the width and the height of the image.
     */
    public void setHeader(Job job){
        nameView.setText((job.getBusinessObject().getBusinessTitle() == null || (job.getBusinessObject().getBusinessTitle().isEmpty())) ?
                 "" : (job.getBusinessObject().getBusinessTitle()));
        subtitleView.setText((job.getBusinessObject().getOwner() == null || (job.getBusinessObject().getOwner().isEmpty())) ?
                "" : (job.getBusinessObject().getOwner()));

        int size = DimenRes.proImageSize;
        imageView.loadImage(job.getBusinessObject().getImageUrlValue(), job.getMaxCapacity(), size, size, new RoundedCornersTransformation(10, 0), false);
    }
}
