/*
 * Shows a two-line list header from a MapItem. The primary line carries the map's "titleExtra"
 * value, and the secondary line carries the city from the LocationStore singleton, prefixed by a
 * string resource. The binding is inflated once in the constructor, and setHeader can be called
 * again to rebind. Each call writes both lines and falls back to empty text when data is missing.
 */
package com.solvilio.user.ui.customViews;

import app.model.MapItem;
import analytics.LocationStore;
import app.popup.BaseFrameView;
import app.ui.binding.TwoTextBinding;
import resources.ResourceIdsSecondary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Map;

public class BizListHeader extends BaseFrameView {

    private TwoTextBinding binding;
    private int position;

    public interface HeaderListener extends com.solvilio.user.utils.listeners.OnPositionChangeListener {
    }

    public BizListHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }

    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = TwoTextBinding.inflate(LayoutInflater.from(context), this, true);
        setListeners();
    }

    private void setListeners() {
        binding.contentLayout.setOnClickListener(this::onCardClicked);
    }

    /**
     * Forwards to onHeaderClicked, whose body is empty, so taps on the content layout change
     * nothing.
     */
    private void onCardClicked(View v) {
        onHeaderClicked();
    }

    private void onHeaderClicked() {
        // Header clicks are not reported
    }

    /**
     * Both lines are filled only when the map holds the "titleExtra" key. A key that is present
     * but mapped to null still enters this branch and leaves the primary line empty. Example: city
     * "Austin" with titleExtra "Nearby" gives the secondary text cityPrefix followed by "Austin"
     * and the primary text "Nearby".
     */
    public void setHeader(MapItem mapItem) {
        Map map = mapItem.getMap();
        if (map.containsKey("titleExtra")) {
            LocationStore locationStore = LocationStore.getInstance();
            String city = locationStore.getCity();
            // The cast needs a String value; any other type throws ClassCastException.
            String nearMe = (String) map.get("titleExtra");
            if (city != null) {
                binding.secondaryText.setText(String.format(Locale.ENGLISH, "%s%s",
                        getContext().getString(ResourceIdsSecondary.cityPrefix), city));
            } else {
                binding.secondaryText.setText("");
            }
            if (nearMe != null) {
                binding.primaryText.setText(String.format(Locale.ENGLISH, "%s", nearMe));
            } else {
                binding.primaryText.setText("");
            }
        } else {
            binding.primaryText.setText("");
            binding.secondaryText.setText("");
        }
    }

    public void setListener(HeaderListener listener) {
        // The listener is not kept
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
