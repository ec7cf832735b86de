/*
 * Shows a row of five tappable stars that fills from the left. A tap restyles the tapped star and
 * all before it as selected and the rest as unselected, then reports that star's tag value to the
 * listener 200 ms later. It mirrors the circle rating row but keeps no record of the last choice.
 * The five binding fields are mapped to stars by the order in which they are added to starViews.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import app.popup.BaseFrameView;
import app.ui.binding.InfoRowBinding;
import resources.ColorRes;
import resources.DrawableRes;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RateProStarsView extends BaseFrameView {
    private RateProDialogGeneric.RatingListener listener;
    private InfoRowBinding binding;

    /**
     * The index in this list decides the fill order, while the reported value comes from the tag,
     * so the two can differ.
     */
    private List<TextView> starViews;

    public RateProStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int ref){
        binding = InfoRowBinding.inflate(LayoutInflater.from(context), this, true);

        starViews = new ArrayList<>();
        starViews.add(binding.titleView);
        starViews.add(binding.subtitleView);
        starViews.add(binding.valueView);
        starViews.add(binding.detailView);
        starViews.add(binding.footerView);

        binding.titleView.setOnClickListener(this::onStar1Clicked);
        binding.subtitleView.setOnClickListener(this::onStar2Clicked);
        binding.valueView.setOnClickListener(this::onStar3Clicked);
        binding.detailView.setOnClickListener(this::onStar4Clicked);
        binding.footerView.setOnClickListener(this::onStar5Clicked);
    }

    private void onStar1Clicked(View view){
        selectStar(view);
    }

    private void onStar2Clicked(View view){
        selectStar(view);
    }

    private void onStar3Clicked(View view){
        selectStar(view);
    }

    private void onStar4Clicked(View view){
        selectStar(view);
    }

    private void onStar5Clicked(View view){
        selectStar(view);
    }


    private void notifyRating(int rating){
        if (listener != null){
            listener.onRated(rating);
        }
    }

    /**
     * Each tap posts a fresh callback on the click thread's Looper and nothing removes earlier
     * ones, so two quick taps report twice, oldest first.
     */
    private void notifyRatingDelayed(int rating){
        new Handler().postDelayed(() -> {
            notifyRating(rating);
        },200);
    }

    private void setSelectedMode(int i){
        starViews.get(i).setTextColor(ContextCompat.getColor(getContext(), ColorRes.selectedStarText));
        starViews.get(i).setBackground(ContextCompat.getDrawable(getContext(), DrawableRes.selectedStarBackground));
    }

    private void setUnselectedMode(int i){
        starViews.get(i).setTextColor(ContextCompat.getColor(getContext(), ColorRes.unselectedRatingText));
        starViews.get(i).setBackground(ContextCompat.getDrawable(getContext(), DrawableRes.unselectedStarBackground));
    }

    /**
     * Example: tapping the fifth star gives index 4, which selects all five and leaves the
     * unselect loop empty. A view not in starViews gives -1, which unselects every star and makes
     * get(-1) throw.
     */
    public void selectStar(View selectedView){
        int index = starViews.indexOf(selectedView);
        for (int i = 0; i<=index;i++){
            setSelectedMode(i);
        }

        for (int i = index+1; i < starViews.size(); i++){
            setUnselectedMode(i);
        }

        // each star's tag holds its rating value as a string
        notifyRatingDelayed(Integer.parseInt((String) starViews.get(index).getTag()));
    }

    public void setListener(RateProDialogGeneric.RatingListener listener) {
        this.listener = listener;
    }
}
