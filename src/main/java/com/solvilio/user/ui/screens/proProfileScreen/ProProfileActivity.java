/*
 * Shows a professional's profile as one RecyclerView list built from the Business passed in the
 * intent. The list holds a business header, a reviews header, the first page of reviews, an
 * optional load-more row, and then the description, working areas and services rows, each tagged
 * with its own version code. Further review pages come from ProProfilePresenter through onLoadMore
 * and addMoreItems; they are inserted at the load-more row, which moves down after each batch. In
 * LIMITED mode the activity registers itself with the shared CountdownTimerManager on resume and
 * answers its first and second warnings with dialogs. The second warning also cancels the timers.
 * The presenter's view is detached on pause and reattached on resume.
 */
package com.solvilio.user.ui.screens.proProfileScreen;

import app.util.ActivityExit;
import app.util.Logger;

import app.ui.binding.RecyclerBinding;

import analytics.AnalyticsTracker;
import analytics.CountdownTimerManager;
import analytics.NotificationRouter;
import analytics.SearchFlow;

import app.model.BaseItem;
import app.model.ExtraDataItem;
import app.model.MapItem;

import model.Business;

import app.models.TripDetails;
import app.models.TripListener;

import app.ui.adapters.MultiTypeListAdapter;

import app.activity.BaseActivity2;

import resources.AnimRes;
import resources.ResourceIdsSecondary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilio.user.ui.customViews.CustomLoadMoreRow;
import com.solvilio.user.ui.customViews.proProfile.ProProfileListRow;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import proprofile.ProProfilePresenter;
import proprofile.ProProfileView;

public class ProProfileActivity extends BaseActivity2 implements ProProfileView,
        OnPositionChangeListener, ProProfileListRow.ProProfileRowListener,
        CustomLoadMoreRow.LoadMoreListener,
        CountdownTimerManager.WarningListener, TripListener {

    private static final String TAG = ProProfileActivity.class.getSimpleName();
    private RecyclerBinding binding;
    private ProProfilePresenter presenter;
    /**
     * Backing list shared with the adapter. Rows are added or removed here, and then the adapter
     * is notified.
     */
    private List items;

    private Business bizDetails;
    private ProfileType profileType;
    /**
     * Position of the load-more row. It is set in setupList only when reviews span more than one
     * page, and addMoreItems shifts it past each inserted batch.
     */
    private int loadMoreIndex;
    /**
     * The listener the timer manager held right after onResume registered this activity. onDestroy
     * clears the manager's listener only if it still matches, so a listener set by another screen
     * is kept.
     */
    private CountdownTimerManager.WarningListener savedWarningListener;
    /**
     * Starts at construction time, so load-more requests within 500 ms of the activity being
     * created are ignored too.
     */
    private long lastClickTime = System.currentTimeMillis();
    /**
     * Read from the extras; it is 0 when the intent carries no searchId, and reloadProfile then
     * does nothing.
     */
    private long searchId;

    public enum ProfileType {
        NORMAL, LIMITED
    }

    /**
     * Carries no search id, so a screen opened this way reads 0 and cannot reload its profile.
     */
    public static Intent createIntent(BaseActivity2 activity, ProfileType type, Business bizDetails) {
        Intent intent = new Intent(activity, ProProfileActivity.class);
        intent.putExtra("bizDetails", bizDetails);
        intent.putExtra("type", type);
        return intent;
    }

    public static Intent createIntentWithSearchId(
            BaseActivity2 activity,
            ProfileType type,
            Business bizDetails,
            long searchId
    ) {
        Intent intent = new Intent(activity, ProProfileActivity.class);
        intent.putExtra("bizDetails", bizDetails);
        intent.putExtra("type", type);
        intent.putExtra("searchId", searchId);
        return intent;
    }

    private void onActionClicked(View view) {
        reloadProfile();
    }

    /**
     * Opens the jobs screen for the search's creation time, then cancels the timers and clears the
     * warning listener before finishing, so no warning reaches this closed screen.
     */
    private void navigateToJobs() {
        startActivity(
                JobActivity.Companion.createIntent(
                        this,
                    SearchFlow.getInstance().getSearchState().getCreatedAt(),
                    false, false,
                        true,
                        false
                ));

        CountdownTimerManager.getInstance().cancelTimers();
        CountdownTimerManager.getInstance().setWarningListener(null);
        finish();
    }

    /**
     * Needs a presenter and a positive search id. bizDetails is non-null whenever the presenter
     * exists, because initPresenter runs only after the null check in onCreate.
     */
    public void reloadProfile() {
        if (presenter != null && searchId > 0) {
            showProgressBar();
            presenter.loadProfile(searchId, bizDetails.getBusinessIdValue());
        }
    }

    private void smoothScrollTo(RecyclerView.SmoothScroller scroller) {
        binding.recycler.getLayoutManager().startSmoothScroll(scroller);
    }

    private static void onMainButtonClicked() {
        Logger.log(TAG, "onButtonClicked: mainbutton");
    }

    private void showMainButtonDialog() {
        sessionManager.setTitle(getString(ResourceIdsSecondary.firstWarningTitle))
                .setPrimaryText(getString(ResourceIdsSecondary.firstWarningButton))
                .setCancelable(true)
                .build()
                .setPrimaryListener(() -> onMainButtonClicked()).show();
    }

    private void returnToHome() {
        finish();
        ActivityExit.exit(this, false);
    }

    /**
     * First dismisses any dialog still held in listener. The new dialog cannot be cancelled by
     * back or by an outside touch, so its primary button, which finishes and exits, is the only
     * way out.
     */
    private void buildLimitReachedDialog() {
        if (this.listener != null) {
            this.listener.dismiss();
        }

        sessionManager.setTitle(getString(ResourceIdsSecondary.limitReachedTitle))
                .setMessage(getString(ResourceIdsSecondary.limitReachedMessage))
                .setSecondaryText(getString(ResourceIdsSecondary.limitReachedTitle))
                .setPrimaryText(getString(ResourceIdsSecondary.limitReachedButton))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPrimaryListener(() -> returnToHome())
                .build()
                .show();
    }

    /**
     * The scroll snaps the target row to the top. Speed is 50 / densityDpi ms per pixel, which is
     * 50 ms per inch of travel; at 480 dpi that is about 0.104 ms per pixel.
     */
    private void scrollToPosition(int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 50.0f / displayMetrics.densityDpi;
            }
        };

        smoothScroller.setTargetPosition(position);
        // Posting runs the scroll on a later pass of the UI thread, after the calling method, such
        // as addMoreItems, has returned and notified the adapter.
        binding.recycler.post(() -> smoothScrollTo(smoothScroller));
    }

    private void setListener(CountdownTimerManager.WarningListener listener) {
        CountdownTimerManager.getInstance().setWarningListener(listener);
    }

    private void initPresenter() {
        if (presenter == null) {
            // The presenter is created only once and receives the total page count of the initial
            // reviews.
            presenter = new ProProfilePresenter(this, bizDetails, bizDetails.getReviews().getTotalPages());
        }
    }

    private void setupList() {
        items = new ArrayList();
        // The header row's version code is 6 for NORMAL and 61 for LIMITED; the default branch
        // also uses 6.
        switch (profileType) {
            case NORMAL:
                bizDetails.setVersionCode(6);
                break;
            case LIMITED:
                bizDetails.setVersionCode(61);
                break;
            default:
                bizDetails.setVersionCode(6);
                break;
        }
        items.add(bizDetails);

        MapItem item = new MapItem();
        item.setCount(7);

        // When ranking is shown, the title is the review total followed by the reviews label; for
        // example, 12 gives "12 " plus the label. Otherwise the title is only the reviews title
        // string.
        if (bizDetails.isDisplayRank()) {
            item.getMap().put("TITLE",
                    String.format(Locale.ENGLISH, "%s %s",
                    (bizDetails.getReviews()).getTotalReviewsNum(),
                    getString(ResourceIdsSecondary.reviewsLabel)
            ));
        } else {
            item.getMap().put("TITLE",
                    String.format(Locale.ENGLISH, "%s", getString(ResourceIdsSecondary.reviewsTitle)
            ));
        }
        // Slashes in the formatted last-checked value become dots, so a/b/c is shown as a.b.c.
        item.getMap().put("SUBTITLE", getString(ResourceIdsSecondary.lastCheckedFormat, bizDetails.getFormattedLastChecked().replace("/", ".")));

        items.add(item);
        items.addAll(bizDetails.getReviews().getList());

        // With more than one page, a load-more row follows the first page of reviews. For example,
        // the header, the reviews header and 10 reviews fill indexes 0 to 11, so the row lands at
        // 12 and loadMoreIndex is 12.
        if (bizDetails.getReviews().getTotalPages() > 1) {
            ExtraDataItem dataItem = new ExtraDataItem();
            dataItem.setVersionCode(9);
            items.add(dataItem);
            loadMoreIndex = items.size() - 1;
        }
        // The remaining rows are new Business objects that each carry one field, tagged 10, 111
        // and 11. They sit after the load-more row, so review pages inserted at loadMoreIndex stay
        // above them.
        Business description_item = new Business();
        description_item.setVersionCode(10);
        description_item.setDescription(bizDetails.getDescription());

        Business areas_item = new Business();
        areas_item.setVersionCode(111);
        areas_item.setWorkingAreas(bizDetails.getWorkingAreas());

        Business services_item = new Business();
        services_item.setVersionCode(11);
        services_item.setServices(bizDetails.getServices());

        items.add(description_item);
        items.add(areas_item);
        items.add(services_item);

        if (profileType == ProfileType.LIMITED) {
            binding.button.setVisibility(View.VISIBLE);
        }

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(new MultiTypeListAdapter(items, getLayoutInflater(), this, this));
        binding.recycler.getAdapter().notifyItemRangeInserted(0, items.size());
    }

    @Override
    public void addMoreItems(List newItems) {
        // New reviews go in at the load-more row's position and push it down. The index then grows
        // by the batch size so it still points at that row; for example, index 12 plus 10 new
        // reviews moves it to 22.
        items.addAll(loadMoreIndex, newItems);
        scrollToPosition(loadMoreIndex);
        binding.recycler.getAdapter().notifyDataSetChanged();
        loadMoreIndex += newItems.size();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(AnimRes.enter, AnimRes.exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an initialized search flow, the timers are stopped and the search is left before
        // any layout is inflated. The return skips the rest of onCreate.
        if (!SearchFlow.getInstance().isInitialized()) {
            CountdownTimerManager.getInstance().cancelTimers();
            CountdownTimerManager.getInstance().setWarningListener(null);
            exitSearch();
            return;
        }

        binding = RecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // finish does not end this method: with missing extras or no type, execution still reaches
        // the button listener below.
        if (getIntent().getExtras() == null || !getIntent().hasExtra("type")) {
            finish();
        } else {
            profileType = (ProfileType) getIntent().getExtras().getSerializable("type");

            if (profileType == ProfileType.LIMITED) {
                hideCallButton();
                lockDrawer();
                persistent = true;
            }
            Logger.log(TAG, "onCreate: " + getIntent().getExtras().toString());
            bizDetails = getIntent().getParcelableExtra("bizDetails");

            if (bizDetails != null) {
                initPresenter();
                setupList();
            } else {
                finish();
            }

            // Read after the list is set up; getLong returns 0 when the extra is absent.
            searchId = getIntent().getExtras().getLong("searchId");
        }

        binding.button.setOnClickListener(view -> onActionClicked(view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (profileType == ProfileType.LIMITED
                && CountdownTimerManager.getInstance().getWarningListener() == savedWarningListener) {
            setListener(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (presenter != null) {
            // The presenter keeps running but no longer holds this activity. onResume reattaches
            // the activity only while the presenter's view is still null.
            presenter.setView(null);
        }
    }

    @Override
    protected void onResume() {
        // Before super.onResume, the activity detaches from NotificationRouter, becomes the
        // timer's warning listener, and records that listener for the comparison in onDestroy.
        if (profileType == ProfileType.LIMITED) {
            NotificationRouter.getInstance().detach(this);
            setListener(this);
            savedWarningListener = CountdownTimerManager.getInstance().getWarningListener();
        }

        super.onResume();

        AnalyticsTracker.trackScreenView("ProProfile", "פרופיל מקצוען");

        if (presenter != null && presenter.getView() == null) {
            presenter.setView(this);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        hideProgressBar();
        onErrorMessage(String.valueOf(errorCode), message);
    }

    @Override
    public void onJobFailed() {
        hideProgressBar();
        Toast.makeText(this, ResourceIdsSecondary.jobFailedMessage, Toast.LENGTH_SHORT).show();
        // Navigation runs one second after the toast, through a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(() -> navigateToJobs(), 1000);
    }

    @Override
    public void removeLoadMoreRow() {
        // The guard skips removal when loadMoreIndex is past the end of the list.
        if (items.size() > loadMoreIndex) {
            items.remove(loadMoreIndex);
            binding.recycler.getAdapter().notifyItemRemoved(loadMoreIndex);
        }
    }

    @Override
    public void onFirstWarning() {
        showErrorDialog();
    }

    @Override
    public void onPhoneCall() {
        AnalyticsTracker.trackButtonClick("Profile Call Pro", "ProfileCallPro");
        showAlert(this, bizDetails.getBusinessTitle(), bizDetails.getPhoneNumberValue(), false);
    }

    @Override
    public void onPositionChanged(BaseItem item, int position) {
    }

    @Override
    public void onSecondWarning() {
        showLimitReachedDialog();
    }

    @Override
    public void onTripStarted(TripDetails tripDetails) {
        AnalyticsTracker.trackButtonClick("Category Call Pro", "CategoryCallPro");
        // Only a non-empty pickup address shows the alert; a null or empty one does nothing.
        if (tripDetails.getPickupAddress() != null && !tripDetails.getPickupAddress().equals("")) {
            showAlert(
                    this,
                    tripDetails.getDropoffAddress(),
                    tripDetails.getPickupAddress(),
                    false
            );
        }
    }

    @Override
    public void onTripUpdated(TripDetails tripDetails) {
    }

    @Override
    public void onTripEnded(TripDetails tripDetails) {
        ActivityExit.openRoute(
                this,
                tripDetails.getDropoffAddress(),
                tripDetails.getPickupAddress()
        );
    }

    protected void showErrorDialog() {
        // runOnUiThread makes the dialog build on the UI thread, whichever thread delivers the
        // warning.
        runOnUiThread(() -> showMainButtonDialog());
    }

    protected void showLimitReachedDialog() {
        runOnUiThread(() -> buildLimitReachedDialog());
        // The timers are cancelled right away, without waiting for the posted dialog to appear.
        CountdownTimerManager.getInstance().cancelTimers();
    }

    @Override
    public void onLoadMore(int page) {
        long currentTime = System.currentTimeMillis();

        // Calls closer than 500 ms apart are dropped. For example, a previous call at 10000 ms and
        // a new one at 10300 ms give 300, and the method returns. page is not passed on, because
        // presenter.loadMore takes no argument.
        if (currentTime - lastClickTime < 500) return;

        lastClickTime = currentTime;

        if (presenter != null) {
            presenter.loadMore();
        }
    }
}
