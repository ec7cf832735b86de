/*
 * Supplies the five pages of a rating flow, one RateProDialogFragment per review category, and
 * every page gets the same Job.
 */
package app.ui.adapters;

import model.Job;

import com.solvilio.user.ui.screens.rateProScreen.RateProDialogFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RatePagerAdapter extends FragmentPagerAdapter {
    private final Job rateData;

    public RatePagerAdapter(Job rateData, FragmentManager fm) {
        super(fm);
        this.rateData = rateData;
    }


    @Override
    public float getPageWidth(int position) {
        // Each page takes 97% of the pager width. For a 1000-pixel pager a page is 970 pixels
        // wide, leaving a 30-pixel strip of the next page in view.
        return 0.97f;
    }

    @Override
    public Fragment getItem(int position) {
        // Position fixes the page order: timing, professionalism, pricing, overall, then user
        // input. Each call builds a new fragment, and FragmentPagerAdapter calls this only when no
        // fragment exists yet for that position.
        switch (position) {
            case 0:
                return RateProDialogFragment.newInstance(RateProDialogFragment.ReviewCategory.TIMING, rateData);
            case 1:
                return RateProDialogFragment.newInstance(RateProDialogFragment.ReviewCategory.PROFESSIONALISM, rateData);
            case 2:
                return RateProDialogFragment.newInstance(RateProDialogFragment.ReviewCategory.PRICING, rateData);
            case 3:
                return RateProDialogFragment.newInstance(RateProDialogFragment.ReviewCategory.OVERALL, rateData);
            case 4:
                return RateProDialogFragment.newInstance(RateProDialogFragment.ReviewCategory.USER_INPUT, rateData);
        }

        return null;
    }


    /**
     * Must stay equal to the number of cases in getItem.
     */
    @Override
    public int getCount() {
        return 5;
    }
}
