/*
 * Shows five tappable rating options as a bar that fills from the left. A tap restyles the tapped
 * option and every option before it as selected and the rest as unselected. The tapped option's
 * tag value then reaches the listener 200 ms later. Views are bound once in the constructor, and
 * the list order, not the tag, decides which options fill.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import app.popup.BaseFrameView;
import app.ui.binding.StatsBinding;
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

public class RateProCirclesView extends BaseFrameView {

    private RateProDialogGeneric.RatingListener listener;
    private StatsBinding binding;

    /**
     * Options in left-to-right order; selectCircle uses each view's position in this list as its
     * index.
     */
    private List<TextView> optionViews;

    /**
     * Set by selectCircle to the tapped position; -1 until the first tap.
     */
    private int selectedIndex = -1;

    public RateProCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int ref) {
        binding = StatsBinding.inflate(LayoutInflater.from(context), this, true);

        optionViews = new ArrayList<>();
        optionViews.add(binding.first);
        optionViews.add(binding.second);
        optionViews.add(binding.third);
        optionViews.add(binding.fourth);
        optionViews.add(binding.fifth);

        binding.first.setOnClickListener(this::onCircle1Clicked);
        binding.second.setOnClickListener(this::onCircle2Clicked);
        binding.third.setOnClickListener(this::onCircle3Clicked);
        binding.fourth.setOnClickListener(this::onCircle4Clicked);
        binding.fifth.setOnClickListener(this::onCircle5Clicked);
    }

    private void onCircle1Clicked(View view){
        selectCircle(view);
    }

    private void onCircle2Clicked(View view){
        selectCircle(view);
    }

    private void onCircle3Clicked(View view){
        selectCircle(view);
    }

    private void onCircle4Clicked(View view){
        selectCircle(view);
    }

    private void onCircle5Clicked(View view){
        selectCircle(view);
    }



    private void notifyRating(int rating){
        if (listener != null){
            listener.onRated(rating);
        }
    }

    /**
     * A no-argument Handler binds to the calling thread's Looper, here the UI thread that ran the
     * click. Each tap posts its own callback and nothing removes earlier ones, so quick taps reach
     * the listener once per tap, in tap order.
     */
    private void notifyRatingDelayed(int rating){
        new Handler().postDelayed(() -> {
            notifyRating(rating);
        },200);
    }

    private void setSelectedMode(int i){
        optionViews.get(i).setTextColor(ContextCompat.getColor(getContext(), ColorRes.selectedCircleText));
        optionViews.get(i).setBackground(ContextCompat.getDrawable(getContext(), DrawableRes.selectedCircleBackground));
    }

    private void setUnselectedMode(int i){
        optionViews.get(i).setTextColor(ContextCompat.getColor(getContext(), ColorRes.unselectedRatingText));
        optionViews.get(i).setBackground(ContextCompat.getDrawable(getContext(), DrawableRes.unselectedCircleBackground));
    }

    /**
     * Example: tapping the third option gives index 2, so indices 0 to 2 turn selected and 3 and 4
     * unselected. The view must be in optionViews; for any other view indexOf yields -1, every
     * option turns unselected and get(-1) below throws.
     */
    public void selectCircle(View selectedView){
        int index = optionViews.indexOf(selectedView);
        for (int i = 0; i<=index;i++){
            setSelectedMode(i);
        }

        for (int i = index+1; i < optionViews.size(); i++){
            setUnselectedMode(i);
        }

        // each option's tag holds its rating value as a string
        notifyRatingDelayed(Integer.parseInt((String) optionViews.get(index).getTag()));
        selectedIndex = index;
    }

    public void setListener(RateProDialogGeneric.RatingListener listener) {
        this.listener = listener;
    }
}
