package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the offers screen, one fragment per offer. The list may be replaced with setItems.
 */
public class ResultsPagerAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> items;

    public ResultsPagerAdapter(List<? extends Fragment> items, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    public void setItems(List<? extends Fragment> items) {
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * A page whose fragment is no longer in the list is removed when the list changes.
     */
    @Override
    public int getItemPosition(Object object) {
        int position = items.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}
