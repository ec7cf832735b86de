/*
 * Runs the rate-a-pro flow for one job: an optional welcome dialog, then a rating pager with pages
 * 0 to 3, then a written-review fragment stacked over the pager. Intent extras decide whether the
 * welcome dialog or the pager comes first, and the dialog's buttons either finish the screen or
 * fade the dialog out and build the pager. Each rating comes back through RatingListener, is
 * written into the shared AddReviewRequest and saved through RateProPresenter. Submitting the
 * overall rating pushes the review fragment, whose send call submits the completed review.
 * maxReachedPage and overallSubmitted decide which swipe directions the pager allows, and they
 * survive recreation together with the four ratings.
 */
package com.solvilio.user.ui.screens.rateProScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solvilio.user.ui.adapters.RateProViewPager;
import com.solvilio.user.ui.customViews.customRateProViews.RateProDialog;
import com.solvilio.user.utils.DialogHelper;

import analytics.AnalyticsTracker;
import analytics.Preferences;
import contract.RateProView;
import app.ui.binding.RateProBinding;
import app.ui.ActionDialog;
import domain.pro.NotificationType;
import app.util.SpanUtils;
import model.Job;
import app.ui.adapters.RatePagerAdapter;
import resources.RAnimations;
import resources.RColors;
import resources.RIds;
import resources.RStrings;
import api.request.AddReviewRequest;

public class RateProActivity extends AppCompatActivity implements RateProView, RateProDialogFragment.RatingListener, WriteReviewFragment.WriteReviewCallbacks {

    private RateProBinding binding;
    private Preferences preferences;

    /**
     * Highest page index reached so far, starting at 0; it grows by at most one per page selection
     * and is restored from saved state.
     */
    private int maxReachedPage;
    private Job jobDetails;
    private RateProPresenter presenter;
    /**
     * The one request object that every rating, the review text and the completed flag are written
     * into; each save sends this same object.
     */
    private AddReviewRequest review;
    /**
     * Stays DEFAULT unless the intent carries an origin; it only chooses which analytics event the
     * presenter sends.
     */
    private NotificationType origin = NotificationType.DEFAULT;
    /**
     * Set once the OVERALL rating is submitted; after that, dragging past page 3 opens the review
     * fragment again.
     */
    private boolean overallSubmitted;
    /**
     * Built by readIntentExtras with the job; this same instance is added by showUserInputFragment
     * and removed by onBack.
     */
    private WriteReviewFragment reviewFragment;

    /**
     * Reads the job and origin, then picks the first stage. With no extras nothing is set up and
     * both stages stay hidden. With extras but no showReviewWelcome key, the job is read but
     * neither the dialog nor the pager is shown. onCreate may have set that key to false so that a
     * recreated screen skips the welcome.
     */
    private void readIntentExtras() {
        // read review data
        if (getIntent().getExtras() == null) {
            return;
        }
        jobDetails = getIntent().getExtras().getParcelable("jobDetails");
        // origin is optional; when it is missing, the DEFAULT set at the field is kept.
        if (getIntent().getExtras().getSerializable("origin") != null) {
            origin = (NotificationType) getIntent().getExtras().getSerializable("origin");
        }
        reviewFragment = WriteReviewFragment.newInstance(jobDetails);
        if (getIntent().hasExtra("showReviewWelcome")) {
            if (getIntent().getBooleanExtra("showReviewWelcome", false)) {
                showReviewWelcome();
            } else {
                setupReviewPager();
            }
        }
    }

    /**
     * Always sets showReviewWelcome, so a screen opened through this intent shows one of the two
     * stages.
     */
    public static Intent createIntent(Activity activity,
                                      Job jobDetails, NotificationType origin, boolean showWelcome) {
        Intent intent = new Intent(activity, RateProActivity.class);
        intent.putExtra("jobDetails", jobDetails);
        intent.putExtra("origin", origin);
        intent.putExtra("showReviewWelcome", showWelcome);
        return intent;
    }

    /**
     * Shows the welcome RateProDialog with a fade-in animation
     */
    private void animateWelcomeIn() {
        binding.dialog.setVisibility(View.VISIBLE);
        // The fade-out is loaded here but only started by RateProDialogListener when a button is
        // pressed, which is why it is handed over along with the content.
        Animation in = AnimationUtils.loadAnimation(this, RAnimations.fadeIn);
        Animation out = AnimationUtils.loadAnimation(this, RAnimations.fadeOut);
        binding.dialog.startAnimation(in);
        binding.dialog.setContent(jobDetails, new RateProDialogListener(this, out));
    }

    /**
     * Close icon clicked
     *
     * @param view
     */
    private void onCloseClicked(View view) {
        onExitRequested();
    }

    /**
     * setup review pager
     */
    private void setupReviewPager() {
        binding.pager.setVisibility(View.VISIBLE);
        // With a limit of 3, pages 0 to 3 can all stay loaded from any position; padding clipping
        // is off and a 22-pixel margin separates the pages.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setClipToPadding(false);
        binding.pager.setPageMargin(22);
        binding.pager.setAdapter(new RatePagerAdapter(jobDetails, getSupportFragmentManager()));
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only after the overall rating: a drag from page 3 that moves more than 150
                // pixels snaps back to page 3 and opens the review fragment. The back stack check
                // skips this when userInputFragment is already the first entry.
                if (overallSubmitted && position == 3) {
                    if (positionOffsetPixels > 150) {
                        binding.pager.setAllowedSwipeDirection(RateProViewPager.SwipeDirection.right);
                        binding.pager.setCurrentItem(3);
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            if (getSupportFragmentManager().getBackStackEntryAt(0).getName().equals("userInputFragment")) {
                                return;
                            }
                        }
                        showUserInputFragment();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int i) {
                // The presenter maps page indices 0 to 3 to analytics screens.
                if (presenter != null)
                    presenter.trackReviewPageShown(i);
                // Grows by one for each selection past it. For example, with maxReachedPage at 1,
                // selecting page 2 sets it to 2, and reselecting page 1 leaves it at 2.
                if (i > maxReachedPage) {
                    maxReachedPage++;
                }
                if (overallSubmitted && (maxReachedPage == 3)
                        && (i == maxReachedPage)) {
                    binding.pager.setAllowedSwipeDirection(RateProViewPager.SwipeDirection.all); // all swipes allowed
                } else {
                    binding.pager.setAllowedSwipeDirection(RateProViewPager.SwipeDirection.right);
                }
                // On the furthest page reached, only SwipeDirection.right is allowed; on any
                // earlier page, every direction is.
                if (i == maxReachedPage) {
                    binding.pager.setAllowedSwipeDirection(RateProViewPager.SwipeDirection.right);
                } else {
                    binding.pager.setAllowedSwipeDirection(RateProViewPager.SwipeDirection.all); // all swipes allowed
                }
                // Refreshes the counter from getCurrentItem as a 1-based number, so page index 2
                // formats the counter with 3. The formatted string's length minus one is passed to
                // colorRangeSpan along with the highlight color.
                binding.text.setText(SpanUtils.colorRangeSpan(getString(RStrings.reviewPageCounter, String.valueOf(binding.pager.getCurrentItem() + 1)), getString(RStrings.reviewPageCounter, String.valueOf(binding.pager.getCurrentItem() + 1)).length() - 1, ContextCompat.getColor(RateProActivity.this, RColors.highlightColor)));
            }
        });
        binding.text.setVisibility(View.VISIBLE);
        // Sets the counter once for the initial page, because ViewPager reports onPageSelected
        // only on later changes.
        binding.text.setText(SpanUtils.colorRangeSpan(getString(RStrings.reviewPageCounter, String.valueOf(binding.pager.getCurrentItem() + 1)), getString(RStrings.reviewPageCounter, String.valueOf(binding.pager.getCurrentItem() + 1)).length() - 1, ContextCompat.getColor(this, RColors.highlightColor)));

        //animate entrance from fadeIn
        Animation in = AnimationUtils.loadAnimation(this, RAnimations.fadeIn);
        binding.pager.startAnimation(in);
    }

    /**
     * Shows the welcome dialog after a short delay
     */
    private void showReviewWelcome() {
        if (presenter != null)
            presenter.trackIntroPopupShown(origin);
        // The analytics event goes out right away, while the welcome dialog starts 400 ms later on
        // this thread's looper.
        new Handler().postDelayed(this::animateWelcomeIn, 400);
    }

    private void moveToNextPage() {
        // Every direction is allowed first so the pager can move past what was the furthest page.
        // Page 3 is the last: from page 2 the pager moves to 3, and from 3 it stays put.
        binding.pager.setAllowedSwipeDirection(RateProViewPager.SwipeDirection.all);
        int nextPage = binding.pager.getCurrentItem();
        if (nextPage < 3)
            binding.pager.setCurrentItem(++nextPage);
    }

    /**
     * Show user details fragment and start animation
     */
    private void showUserInputFragment() {
        // Any back stack entry blocks a second transaction, so the fragment is never stacked
        // twice.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            return;
        // The pager fades out while the fragment enters the container over it, and stays faded
        // until the back path's slide-in replaces the animation. Its visibility is left as VISIBLE.
        Animation out = AnimationUtils.loadAnimation(this, RAnimations.pagerFadeOut);
        out.setFillAfter(true);
        binding.pager.startAnimation(out);
        // The userInputFragment tag is what onPageScrolled looks for, and the same enter and exit
        // animations also run when the entry is popped.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(RAnimations.fragmentEnter, RAnimations.fragmentExit, RAnimations.fragmentEnter, RAnimations.fragmentExit)
                .replace(RIds.fragmentContainer, reviewFragment)
                .addToBackStack("userInputFragment")
                .commit();
    }

    /**
     * Submit rating pressed / gives pair of category and the new rating
     */
    private void submitRating(RateProDialogFragment.ReviewCategory category, int newRating) {
        boolean isSame = false; // if nothing has changed its the same rating
        // isSame compares the stored value before it is overwritten. For example, TIMING stored as
        // 4 and submitted as 4 again sends nothing, while 5 is stored and sent.
        switch (category) {
            case PRICING:
                AnalyticsTracker.trackButtonClick("Price Review", "PriceReview" + newRating);
                if (review.getFairPrice() == newRating) isSame = true;
                review.setFairPrice(newRating);
                break;
            case TIMING:
                AnalyticsTracker.trackButtonClick("Time Review", "TimeReview" + newRating);
                if (review.getPunctuality() == newRating) isSame = true;
                review.setPunctuality(newRating);
                break;
            case PROFESSIONALISM:
                AnalyticsTracker.trackButtonClick("Craft Review", "CraftReview" + newRating);
                if (review.getProfessionalism() == newRating) isSame = true;
                review.setProfessionalism(newRating);
                break;
            case OVERALL:
                AnalyticsTracker.trackButtonClick("Overall Review", "OverallReview" + newRating);
                if (review.getTotalRank() == newRating) isSame = true;
                review.setTotalRank(newRating);
                break;
        }
        // Marks per-category saves as partial, so the presenter's callbacks do not report them
        // back here; only onSendReview sets the flag to true.
        review.setCompleted(false);
        if (presenter != null) {
            if (!isSame) presenter.submitReview(jobDetails.getJobId(), review);
        }
    }

    @Override
    public void onRatingSkipped(RateProDialogFragment.ReviewCategory category) {
        if (presenter != null) presenter.trackReviewSkipped(category);
        moveToNextPage();
    }

    @Override
    public void onRatingSubmitted(RateProDialogFragment.ReviewCategory category, int rating) {
        // Navigation happens before the save. Other categories move to the next page, while
        // OVERALL records the flag and opens the review fragment.
        if (category != RateProDialogFragment.ReviewCategory.OVERALL)
            moveToNextPage();
        else {
            overallSubmitted = true;
            showUserInputFragment();
        }
        submitRating(category, rating);
    }

    @Override
    public void onReviewSubmitFailed() {
        // Reached only for completed reviews; it unlocks swiping and hides the progress indicator
        // shown by onSendReview.
        binding.pager.setAllowedSwipeDirection(RateProViewPager.SwipeDirection.all);
        binding.progress.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        // Hides the soft keyboard from whichever view has focus, and does nothing when no view is
        // focused.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }
        }
    }

    @Override
    public void onReviewSubmitSucceeded() {
        // The caller receives RESULT_OK when this activity finishes.
        setResult(RESULT_OK);
        binding.pager.setAllowedSwipeDirection(RateProViewPager.SwipeDirection.all);
        binding.progress.setVisibility(View.GONE);
        // The rate-us popup needs an overall rank of 4 or more and a stored attempt count below 2.
        // Counts of 0 and 1 show it and rise to 1 and 2; a count of 2, or any rank below 4, shows
        // the thanks popup instead. The count is kept in Preferences and only rises here.
        if (review.getTotalRank() >= 4 && preferences.getInt(Preferences.PrefKey.RateOnPlayStoreAttempts) < 2) {
            preferences.setInt(Preferences.PrefKey.RateOnPlayStoreAttempts, preferences.getInt(Preferences.PrefKey.RateOnPlayStoreAttempts) + 1);
            DialogHelper.showRateUsPopup(this);
        } else {
            DialogHelper.showThanksForReviewPopup(this);
        }
    }

    /**
     * The welcome dialog's visibility picks the path. While it is showing, the dialog fades out
     * and the screen finishes without asking. Otherwise a confirmation popup appears, and only its
     * first action fades the pager out and finishes when the animation ends.
     */
    public void onExitRequested() {
        Animation out = AnimationUtils.loadAnimation(this, RAnimations.fadeOut);
        if (binding.dialog.getVisibility() != View.VISIBLE) {
            DialogHelper.showExitReviewPopup(this, new ActionDialog.TwoActionListener() {
                @Override
                public void onFirstAction() {
                    out.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            finish();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    binding.pager.startAnimation(out);
                }

                @Override
                public void onSecondAction() {
                }
            });
            // The exit is tracked when the popup appears, before the user answers, using the page
            // index at that moment.
            if (presenter != null)
                presenter.trackReviewExited(binding.pager.getCurrentItem());
        } else {
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.dialog.startAnimation(out);
            if (presenter != null)
                presenter.trackIntroPopupExited(origin);
        }
    }

    @Override
    public void onSendReview(String reviewText, String name, boolean isAnonymous) {
        // Fills in the text fields and sets completed, so the presenter reports this save through
        // onReviewSubmitSucceeded or onReviewSubmitFailed. Without a presenter the fields are
        // still set, but nothing is sent and no progress appears.
        review.setText(reviewText);
        review.setName(name);
        review.setAnonymous(isAnonymous);
        review.setCompleted(true);
        if (presenter != null) {
            binding.progress.setVisibility(View.VISIBLE);
            presenter.submitReview(jobDetails.getJobId(), review);
        }
    }

    @Override
    public void onBack() {
        // Called from the review fragment. It pops the back stack entry synchronously, then
        // removes the fragment in a separate transaction, and slides the pager in, which replaces
        // the faded-out state held by fillAfter.
        binding.pager.setAllowedSwipeDirection(RateProViewPager.SwipeDirection.all);
        hideKeyboard();
        getSupportFragmentManager().popBackStackImmediate();
        getSupportFragmentManager().beginTransaction().remove(reviewFragment).commit();
        Animation slideInAnim = AnimationUtils.loadAnimation(this, RAnimations.pagerSlideIn);
        binding.pager.startAnimation(slideInAnim);
    }

    @Override
    public void onBackPressed() {
        // With the pager showing and no review fragment, back steps one page left (page 2 goes to
        // 1), and on page 0 it asks to exit. With the fragment on the back stack, default back
        // pops it, the pager slides in and swiping is unlocked. When the pager is not visible,
        // default handling applies.
        if (binding.pager.getVisibility() == View.VISIBLE) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (binding.pager.getCurrentItem() > 0)
                    binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
                else {
                    onExitRequested();
                }
            } else {
                super.onBackPressed();
                Animation slideInAnim = AnimationUtils.loadAnimation(this, RAnimations.pagerSlideIn);
                binding.pager.startAnimation(slideInAnim);
                binding.pager.setAllowedSwipeDirection(RateProViewPager.SwipeDirection.all);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCancel() {
        // Asks before leaving: the first action finishes the activity and pops the back stack, and
        // the second changes nothing.
        DialogHelper.showExitReviewPopup(this, new ActionDialog.TwoActionListener() {
            @Override
            public void onFirstAction() {
                RateProActivity.this.finish();
                getSupportFragmentManager().popBackStackImmediate();
            }

            @Override
            public void onSecondAction() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RateProBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created before readIntentExtras runs, so the intro analytics in showReviewWelcome have a
        // presenter to use.
        presenter = new RateProPresenter(this);

        review = new AddReviewRequest(); //initialize the review
        preferences = Preferences.getInstance(this);
        // Restores what onSaveInstanceState wrote; a fresh launch has no saved state and keeps the
        // new request's defaults.
        if (savedInstanceState != null) {
            review.setFairPrice(savedInstanceState.getInt("fairPrice"));
            review.setPunctuality(savedInstanceState.getInt("punctuality"));
            review.setProfessionalism(savedInstanceState.getInt("professionalism"));
            review.setTotalRank(savedInstanceState.getInt("totalRank"));
            overallSubmitted = savedInstanceState.getBoolean("overallSubmitted");
            maxReachedPage = savedInstanceState.getInt("maxReachedPage");
            // Once the pager has been shown, a recreated screen goes straight back to it.
            if (savedInstanceState.getBoolean("pagerShown"))
                getIntent().putExtra("showReviewWelcome", false);
        }

        // The close icon uses the same exit path that back takes on page 0.
        binding.icon.setOnClickListener(this::onCloseClicked);

        // Runs last, because it may build the pager (which needs binding) or queue the welcome
        // dialog (which tracks through presenter).
        readIntentExtras();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fairPrice", review.getFairPrice());
        outState.putInt("punctuality", review.getPunctuality());
        outState.putInt("professionalism", review.getProfessionalism());
        outState.putInt("totalRank", review.getTotalRank());
        outState.putBoolean("overallSubmitted", overallSubmitted);
        outState.putInt("maxReachedPage", maxReachedPage);
        // pagerShown is true whenever the pager is visible, even with the review fragment over it;
        // onCreate uses it to skip the welcome dialog.
        outState.putBoolean("pagerShown", binding.pager.getVisibility() == View.VISIBLE);
    }

    /**
     * Callbacks from the welcome RateProDialog buttons
     */
    static class RateProDialogListener implements RateProDialog.Listener {

        final RateProActivity activity;
        /**
         * The fade-out from animateWelcomeIn; whichever button is pressed sets its listener on
         * this one animation and starts it on the dialog.
         */
        final Animation animation;

        RateProDialogListener(RateProActivity activity, Animation animation) {
            this.activity = activity;
            this.animation = animation;
        }

        @Override
        public void onLater() {
            if (activity.presenter != null)
                activity.presenter.trackRemindLater(activity.origin);
            // hide dialog with animation && Listener finish activity
            animation.setAnimationListener(new FinishAnimationListener(this));
            activity.binding.dialog.startAnimation(animation);
        }

        @Override
        public void onRateNow() {
            if (activity.presenter != null)
                activity.presenter.trackReviewStarted(activity.origin);
            // hide dialog with animation && Listener setup pager animation
            animation.setAnimationListener(new ShowInputAnimationListener(this));
            activity.binding.dialog.startAnimation(animation);
        }

        static class FinishAnimationListener implements Animation.AnimationListener {
            final RateProDialogListener dialogListener;

            FinishAnimationListener(RateProDialogListener dialogListener) {
                this.dialogListener = dialogListener;
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialogListener.activity.binding.dialog.setVisibility(View.GONE);
                dialogListener.activity.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing
            }
        }

        static class ShowInputAnimationListener implements Animation.AnimationListener {
            final RateProDialogListener dialogListener;

            ShowInputAnimationListener(RateProDialogListener dialogListener) {
                this.dialogListener = dialogListener;
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            /**
             * Once the dialog is GONE, onExitRequested switches to its confirm-and-fade-pager
             * path.
             */
            @Override
            public void onAnimationEnd(Animation animation) {
                dialogListener.activity.binding.dialog.setVisibility(View.GONE);
                //animate the entrance
                dialogListener.activity.setupReviewPager();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }
    }
}
