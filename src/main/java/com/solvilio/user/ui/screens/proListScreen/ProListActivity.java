/*
 * Shows one selectable list in one of three modes, chosen by the launching intent: problems for a
 * category, date-and-time ranges with a calendar for picking a day, or saved payment methods.
 * onCreate builds the view binding and presenter, prepares the recycler and then reads the extras,
 * which either fill the list directly or ask the presenter to load it; presenter callbacks through
 * ProListView then fill the list or report errors. Taps reach onItemSelected, which records the
 * choice with the presenter's applySelection and moves on: problems lead to date and time, and
 * date and time leads to payment methods for a logged-in user or otherwise to the summary, with
 * toSummary jumping straight to the summary. The items list, selectedPositions and the shared
 * smooth scroller are used together by the expand and collapse callbacks.
 */
package com.solvilio.user.ui.screens.proListScreen;

import app.activity.BaseActivity2;
import app.models.Option;
import app.models.OptionListener;
import app.push2.Promotion;
import app.slack.Callback;
import app.slack.WebViewLoader;
import app.ui.adapters.ItemListAdapter;
import app.ui.adapters.PaymentMethodAdapter;
import app.ui.binding.CalendarBinding;
import app.util.ActivityExit;
import app.util.DialogUtils;
import app.util.Logger;
import analytics.AnalyticsTracker;
import analytics.PaymentMethodsManager;
import analytics.SearchFlow;
import analytics.SessionState;
import analytics.UserProfile;
import app.model.DateTimeItem;
import app.model.DisplayItem;
import domain.pro.DateRangeType;
import model.Job;
import model.PaymentMethod;
import model.Problem;
import model.WorkType;
import app.popup.PriceQuoteDialog;
import resources.AnimRes;
import resources.IdRes;
import resources.ResourceIdsSecondary;
import utils.DateTimeUtils;
import prolist.ProListView;
import com.solvilio.user.utils.listeners.ItemActionListener;
import com.solvilio.user.utils.listeners.ItemListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.snackbar.Snackbar;
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity;
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;
import com.solvilio.user.ui.screens.searchSummaryScreen.SearchSummaryActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProListActivity extends BaseActivity2 implements ProListView, ItemListener, ItemActionListener, PaymentMethodsManager.AddPaymentMethodListener {

    private static final String TAG = ProListActivity.class.getSimpleName();
    private ProListPresenter presenter;
    /**
     * Card token and brand received in onTokenCreated.
     */
    private PaymentMethod pendingInfo;
    /**
     * Taken from the "type" extra and used by most callbacks to pick their branch; it stays null
     * until readIntentExtras runs.
     */
    private ListMode listMode;
    private CalendarBinding binding;
    private ItemListAdapter adapter;
    /**
     * Cards passed in by the caller, forwarded when this screen opens the payment methods screen.
     */
    private List paymentMethods;
    /**
     * Adapter positions whose expanded state changed and still need a redraw; onItemInserted,
     * deselectItem and the scroller's onTargetFound read and drain it.
     */
    private List selectedPositions;
    /**
     * Backing list shared with ItemListAdapter, so each change here must be followed by a matching
     * adapter notify call.
     */
    private List items;
    /**
     * Set when an "AddRemovePaymentMethodEvent" local broadcast arrives and cleared in onStart
     * after the payment list is reloaded.
     */
    private boolean paymentMethodsChanged;
    /**
     * When true, a selection opens the summary instead of the next step; openSearchSummary resets
     * it so later selections follow the normal path.
     */
    private boolean toSummary;
    private Promotion promotion;
    private LinearLayoutManager layoutManager;
    /**
     * One scroller reused for every programmatic scroll; its target is reset to NO_POSITION
     * whenever scrolling goes idle.
     */
    RecyclerView.SmoothScroller smoothScroller;

    private BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            paymentMethodsChanged = true;
        }
    };
    /**
     * Elapsed-realtime stamp of the last accepted problem tap, used for the one-second tap filter
     * in onItemSelected.
     */
    private long lastClickTime = 0;

    /**
     * Does nothing when the intent has no extras, leaving the list empty. In problems mode a
     * promotion replaces the category id and header, a passed-in problem list wins over loading by
     * category, and with neither the screen finishes.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            toSummary = getIntent().getBooleanExtra("toSummary", false);
            paymentMethods = getIntent().getParcelableArrayListExtra("paymentMethods");
            int categoryId = getIntent().getExtras().getInt("category_id", -1);
            listMode = (ListMode) getIntent().getSerializableExtra("type");
            // In problems mode this subtitle is replaced right after by one of the header setups.
            binding.subtitle.setText(getString(listMode.getTitle()));
            promotion = getIntent().getParcelableExtra("Promotion");
            switch (listMode) {
                case PROBLEMS:
                    if (promotion != null) {
                        // A promotion intent carries no "category_id", so without this the id
                        // would stay -1 and the screen would finish.
                        categoryId = promotion.getCategoryId();
                        setupPromotionHeader();
                    } else {
                        setupDefaultHeader();
                    }

                    ArrayList problemTypes = getIntent().getParcelableArrayListExtra("problem_type");
                    if (problemTypes != null) {
                        onProblemTypesLoaded(problemTypes);
                    } else if (categoryId != -1) {
                        showProgressBar();
                        presenter.loadProblemsByCategory(categoryId);
                    } else {
                        // No problems and no category to load them from, so there is nothing to
                        // show.
                        finish();
                    }
                    break;
                case DATE_AND_TIME:
                    // Date-and-time rows are built from the time slots held in the session; the
                    // calendar is set up only in this mode.
                    items.addAll(DateTimeUtils.buildItems(app.getApplicationContext(), SessionState.getInstance().getTimeSlots()));
                    // Inserting from position 0 with the full size relies on the list having been
                    // empty before the addAll.
                    adapter.notifyItemRangeInserted(0, items.size());
                    setupCalendar();
                    break;
                case PAYMENT_METHODS:
                    // Payment mode fills its list later, from the reload started in onStart.
                    binding.header.contentLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * A categoryId of -1 means none; in problems mode with no promotion or problem list the new
     * screen then finishes itself.
     */
    public static Intent createIntent(Activity activity, ListMode type, int categoryId) {
        Intent intent = new Intent(activity, ProListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("category_id", categoryId);

        return intent;
    }

    public static Intent createSummaryIntent(Activity activity, ListMode type, int categoryId, boolean toSummary) {
        Intent intent = new Intent(activity, ProListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("toSummary", toSummary);

        return intent;
    }

    public static Intent createPaymentMethodsIntent(Activity activity, ListMode type, List cards, int categoryId) {
        Intent intent = new Intent(activity, ProListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("category_id", categoryId);
        intent.putParcelableArrayListExtra("paymentMethods", (ArrayList) cards);

        return intent;
    }

    /**
     * Carries the problems themselves, so the screen shows them without loading by category.
     */
    public static Intent createProblemTypesIntent(Activity activity, ListMode type, List items, boolean toSummary) {
        Intent intent = new Intent(activity, ProListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("toSummary", toSummary);
        intent.putParcelableArrayListExtra("problem_type", (ArrayList) items);

        return intent;
    }

    /**
     * Carries no category id; readIntentExtras takes it from the promotion, and back press leaves
     * through ActivityExit.
     */
    public static Intent createPromotionIntent(Activity activity, ListMode type, Promotion promotion) {
        Intent intent = new Intent(activity, ProListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("Promotion", promotion);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    public void hideCalendar() {
        hideCalendarAnimated();
    }

    /**
     * Each mode holds a string resource id shown as the subtitle and, followed by a colon, as the
     * footer.
     */
    public enum ListMode {
        PROBLEMS(ResourceIdsSecondary.problemsTitle),
        DATE_AND_TIME(ResourceIdsSecondary.dateAndTimeTitle),
        PAYMENT_METHODS(ResourceIdsSecondary.paymentMethodsTitle);

        private final int title;

        ListMode(int title) {
            this.title = title;
        }

        public int getTitle() {
            return title;
        }
    }

    /**
     * The list is shown as the slide-out starts so it is visible behind the calendar, while the
     * container is removed only once the animation ends.
     */
    private void hideCalendarAnimated() {
        Animation animation = AnimationUtils.loadAnimation(this, AnimRes.calendarOut);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.recycler.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.container.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.container.startAnimation(animation);
    }

    /**
     * Clears the collapse marker on the last row after a temporary insert; it expects the list to
     * hold at least one row.
     */
    private void clearLastItemSelection() {
        ((DisplayItem) items.get(items.size() - 1)).setWasExpanded(false);
        adapter.notifyItemChanged(items.size() - 1);
    }

    private void onActionClick(View v) {
        hideCalendar();
    }

    private void onOptionSelected(Option value) {
        presenter.updatePaymentMethods(this, value, toSummary);
    }

    private void onProblemChosen(DisplayItem item) {
        openProblem(item);
    }

    private void showCalendarForItem(DisplayItem item) {
        showCalendar(item);
    }

    /**
     * The picked day is always paired with the last row of the list, since showCalendar ignores
     * which row opened it.
     */
    private void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        presenter.onSearchClicked((DisplayItem) items.get(items.size() - 1), date);
    }

    /**
     * INVISIBLE rather than GONE keeps the list's layout in place while the calendar slides up
     * over it.
     */
    private void showCalendar(DisplayItem item) {
        binding.recycler.setVisibility(View.INVISIBLE);
        binding.container.setVisibility(View.VISIBLE);
        Animation slideUpInAnimation = AnimationUtils.loadAnimation(this, AnimRes.calendarIn);
        binding.container.startAnimation(slideUpInAnimation);
    }

    private void openDateAndTime() {
        startActivity(createIntent(this, ListMode.DATE_AND_TIME, -1));
        overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
    }

    private void openPaymentMethods() {
        if (paymentMethods != null) {
            startActivity(createPaymentMethodsIntent(this, ListMode.PAYMENT_METHODS, paymentMethods, -1));
        } else {
            startActivity(createIntent(this, ListMode.PAYMENT_METHODS, -1));
        }
        overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
    }

    /**
     * Resetting toSummary means only the first selection after a summary-bound launch jumps
     * straight to the summary.
     */
    private void openSearchSummary() {
        startActivity(SearchSummaryActivity.Companion.createIntent(this, toSummary));
        toSummary = false;
    }

    /**
     * With nothing pending, scrolls to the item if it is animated and clears its highlight; with
     * one pending position, scrolls to that row so onTargetFound can redraw and clear it. With two
     * or more pending it does nothing.
     */
    private void deselectItem(DisplayItem item) {
        if (selectedPositions.size() == 0) {
            if (item.isAnimated()) {
                smoothScroller.setTargetPosition(items.indexOf(item));
                layoutManager.startSmoothScroll(smoothScroller);
                if (items.contains(item)) {
                    ((DisplayItem) items.get(items.indexOf(item))).setHighlighted(false);
                }
            }
        } else if (selectedPositions.size() == 1) {
            if (((DisplayItem) items.get((Integer) selectedPositions.get(0))).isAnimated()) {
                smoothScroller.setTargetPosition((Integer) selectedPositions.get(0));
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }

    /**
     * Allows days from tomorrow through 14 days from today. Calendar months start at 0 while
     * LocalDate months start at 1, hence the +1: a January date gives Calendar month 0 and
     * LocalDate month 1.
     */
    private void setupCalendar() {
        Calendar max = Calendar.getInstance();
        max.setTime(new Date());
        max.add(Calendar.DAY_OF_MONTH, 14);
        Calendar min = Calendar.getInstance();
        min.setTime(new Date());
        min.add(Calendar.DAY_OF_MONTH, 1);

        LocalDate minDay = LocalDate.of(min.get(Calendar.YEAR), min.get(Calendar.MONTH) + 1, min.get(Calendar.DATE));
        LocalDate maxDay = LocalDate.of(max.get(Calendar.YEAR), max.get(Calendar.MONTH) + 1, max.get(Calendar.DATE));
        binding.calendar.state().edit().setMinimumDate(minDay).setMaximumDate(maxDay).commit();
        // Every date change goes to the presenter as a search for the last list row.
        binding.calendar.setOnDateChangedListener((widget, date, selected) -> onDateChanged(widget, date, selected));
    }

    /**
     * Pushes the promotion into the search flow and heads the screen with its category name.
     */
    private void setupPromotionHeader() {
        SearchFlow.getInstance().updateSearch(promotion);
        binding.subtitle.setText(promotion.getCategoryName());
        binding.footer.setText(String
                .format(Locale.ENGLISH, "%s:", getString(listMode.getTitle())));
    }

    /**
     * Without a promotion the subtitle shows the current search's address text.
     */
    private void setupDefaultHeader() {
        binding.subtitle.setText(SearchFlow.getInstance().getSearchState().getAddressText());
        binding.footer.setText(String
                .format(Locale.ENGLISH, "%s:", getString(listMode.getTitle())));
    }

    /**
     * listMode is still null when onCreate calls this, so the list, adapter and scroller are built
     * in every mode; payment mode later swaps in its own adapter.
     */
    private void setupRecyclerView() {
        if (listMode != ListMode.PAYMENT_METHODS) {
            selectedPositions = new ArrayList<>();
            items = new ArrayList<>();
            adapter = new ItemListAdapter(items, getLayoutInflater(), this);
            layoutManager = new LinearLayoutManager(this);
            // Snaps the target row to the top of the list when scrolling to it.
            smoothScroller = new LinearSmoothScroller(this) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }

                @Override
                protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                    super.onTargetFound(targetView, state, action);
                    if (selectedPositions.size() == 1) {
                        try {
                            adapter.notifyItemChanged((Integer) selectedPositions.get(0));
                            selectedPositions.clear();
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } finally {
                            selectedPositions.clear();
                        }
                    }
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel, which works out to 150 ms per inch of
                    // travel; on a 480 dpi screen that is 0.3125 ms per pixel.
                    return 150f / displayMetrics.densityDpi;
                }
            };
            binding.recycler.setLayoutManager(layoutManager);
            binding.recycler.setAdapter(adapter);
            binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Clearing the target when idle stops a finished scroll's position being
                        // reused by the next smooth scroll.
                        smoothScroller.setTargetPosition(RecyclerView.NO_POSITION);
                    }
                }
            });
            ((SimpleItemAnimator) binding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    /**
     * The choice is recorded through the presenter before the next screen opens.
     */
    private void openProblem(DisplayItem item) {
        presenter.applySelection(this, ListMode.PROBLEMS, item, toSummary);

        if (toSummary) {
            openSearchSummary();
        } else {
            openDateAndTime();
        }
    }

    /**
     * Loads the add-card form into the web view for the current user id; a result shows progress,
     * reloads the payment list with true and hides the form.
     */
    @Override
    public void onAddCardClicked() {
        AnalyticsTracker.trackButtonClick("Pay Type", "ADD NOW");
        long userId = UserProfile.getInstance().getUserId();
        WebViewLoader.load(binding.webView, userId, new Callback() {
            @Override
            public void onComplete() {
                Logger.error(TAG, "add cc error.");
            }

            @Override
            public void onResult(Object s) {
                handleResult(s);
            }

            public void handleResult(Object s) {
                showProgressBar();
                presenter.loadPaymentMethods(true);
                binding.webView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Problems mode filters rapid taps and may ask for a price quote first; date-and-time mode
     * picks the next screen from toSummary and login state; payment mode only records the choice.
     */
    @Override
    public void onItemSelected(DisplayItem item) {
        switch (listMode) {
            case PROBLEMS:
                // ignore taps that come within a second of the previous one
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000L) {
                    return;
                }
                // The stamp moves only for taps that pass the filter, so steady tapping still gets
                // one tap through each second.
                lastClickTime = SystemClock.elapsedRealtime();
                Problem problem = (Problem) item;
                // A problem with no related work types, null or empty, opens at once; otherwise
                // the price quote dialog must be confirmed first.
                if (problem.getRelatedWorkTypes() != null) {
                    if (problem.getRelatedWorkTypes().size() > 0) {
                        List<WorkType> workTypes = new ArrayList();
                        for (Object workType : problem.getRelatedWorkTypes()) {
                            // Each related work type is passed to the dialog as a new WorkType
                            // built from the original.
                            workTypes.add(new WorkType((WorkType) workType));
                        }
                        Dialog dialog = new PriceQuoteDialog(this, workTypes, () -> onProblemChosen(item));
                        // Outside taps cannot dismiss the dialog, so the user must act on it
                        // explicitly.
                        dialog.setCanceledOnTouchOutside((false));
                        dialog.show();

                        // A top-level problem without sub-problems is also expanded and
                        // highlighted in the list behind the dialog.
                        if (!problem.hasSubProblems() && problem.getParentId() == 0) {
                            onItemInserted(item, false);
                        }
                    } else {
                        openProblem(item);
                    }
                } else {
                    openProblem(item);
                }
                break;
            case DATE_AND_TIME:
                presenter.applySelection(this, ListMode.DATE_AND_TIME, item, toSummary);

                if (toSummary) {
                    openSearchSummary();
                } else if (UserProfile.getInstance().isLoggedIn()) {
                    openPaymentMethods();
                } else {
                    openSearchSummary();
                }
                break;
            case PAYMENT_METHODS:
                presenter.applySelection(this, ListMode.PAYMENT_METHODS, item, toSummary);
                break;
        }
    }

    @Override
    public void onItemAccepted(DisplayItem item) {
        binding.recycler.post(() -> showCalendarForItem(item));
    }

    /**
     * Collapses the row and marks it as previously expanded so its redraw shows the collapse; the
     * other-date-range type also opens the range picker.
     */
    @Override
    public void onItemRejected(DisplayItem item) {
        ((DateTimeItem) item).setExpanded(false);
        ((DateTimeItem) item).setWasExpanded(true);
        if (((DateTimeItem) item).getTypeEnum() == DateRangeType.OTHER_DATE_RANGE) {
            DateTimeUtils.openDateRangePicker(this, (DateTimeItem) item);
        }
        adapter.notifyItemChanged(items.indexOf(item));
    }

    /**
     * Collapses every expanded row, then expands the given row unless it was the one just
     * collapsed or the insert is temporary. Example: with row 2 expanded, tapping row 5 leaves [2,
     * 5]; row 2 is redrawn and 5 stays pending. Tapping row 2 again leaves [2], which is redrawn
     * and cleared, so the row collapses.
     */
    @Override
    public void onItemInserted(DisplayItem item, boolean temporary) {
        int lastPos = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((DisplayItem) items.get(i)).isExpanded()) {
                ((DisplayItem) items.get(i)).setExpanded(false);
                ((DisplayItem) items.get(i)).setWasExpanded(true);
                selectedPositions.add(i); lastPos = i;
            } else {
                ((DisplayItem) items.get(i)).setWasExpanded(false);
            }
        }

        for (int i = 0; i < adapter.getItemCount(); i++) {
            // lastPos is the last expanded row found above; skipping it turns a second tap on an
            // open row into a collapse.
            if (i == items.indexOf(item) && i != lastPos && !temporary) {
                ((DisplayItem) items.get(i)).setExpanded(true);
                ((DisplayItem) items.get(i)).setHighlighted(true);
                selectedPositions.add(i);
            }
        }

        if (selectedPositions.size() == 2) {
            adapter.notifyItemChanged((Integer) selectedPositions.get(0)); // we are deselecting all but last
            selectedPositions.remove(0);
        } else if (selectedPositions.size() == 1) {
            adapter.notifyItemChanged((Integer) selectedPositions.get(0)); // we are deselecting all
            selectedPositions.clear();
        }

        // A temporary insert expands nothing, and half a second later the last row's collapse
        // marker is cleared.
        if (temporary) {
            new Handler().postDelayed(() -> clearLastItemSelection(), 500);
        }
    }

    /**
     * Only problems mode reacts to a removed item.
     */
    @Override
    public void onItemRemoved(DisplayItem item) {
        switch (listMode) {
            case PROBLEMS:
                deselectItem(item);
                break;
        }
    }

    @Override
    public void onActiveSearch() {
        if (SearchFlow.getInstance().hasActiveSearchResult()) {
            startActivity(SearchResultsActivity.Companion.createIntent(this, SearchFlow.getInstance().getActiveSearch(), false));
        } else {
            startActivity(SearchActivity.createIntent(
                    this,
                    SearchFlow.getInstance().getActiveSearch(),
                    true
            ));
        }
    }

    /**
     * Opens the range picker for the last row, then handles the item as if it were tapped.
     */
    @Override
    public void onItemCancelled(DisplayItem item) {
        DateTimeUtils.openDateRangePicker(this, (DateTimeItem) items.get(items.size() - 1));
        onItemInserted(item, false);
    }

    /**
     * Only the error code is passed to the dialog; the description is not shown.
     */
    @Override
    public void onFailure(int errorCode, String errorDescription) {
        hideProgressBar();
        DialogUtils.showErrorDialog(this, errorCode, null);
    }

    @Override
    public void onResultCode(String code) {
        hideProgressBar();
        DialogUtils.showMessage(this, code);
    }

    /**
     * The user is logged out and the screen closed only when the network is unavailable.
     */
    @Override
    public void onProfileError(int errorCode, String errorDescription) {
        super.onProfileError(errorCode, errorDescription);
        hideProgressBar();

        if (!isNetworkAvailable()) {
            logoutAndFinish(this);
        }
    }

    @Override
    public void onActivePayment(Job job) {
        startActivity(PaymentActivity.Companion.newTaskIntent(this, job.getJobId()));
    }

    /**
     * Replaces the recycler's adapter and layout manager with a payment adapter over a copy of the
     * cards; a chosen option goes to the presenter's updatePaymentMethods.
     */
    @Override
    public void onItemsLoaded(List cards) {
        hideProgressBar();
        List toShow = new ArrayList(cards);
        binding.recycler.setAdapter(new PaymentMethodAdapter(toShow, getLayoutInflater(), (OptionListener) value -> onOptionSelected(value)));
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onTokenCreated(String token, String brand) {
        pendingInfo = new PaymentMethod();
        pendingInfo.setToken(token);
        pendingInfo.setCardBrand(brand);
    }

    /**
     * In date-and-time mode scrolls the row into view; in problems mode runs the deselect logic.
     */
    @Override
    public void onItemUpdated(DisplayItem item) {
        if (listMode == ListMode.DATE_AND_TIME) {
            smoothScroller.setTargetPosition(items.indexOf(item));
            layoutManager.startSmoothScroll(smoothScroller);
        } else if (listMode == ListMode.PROBLEMS) {
            deselectItem(item);
        }
    }

    /**
     * Reloads the payment list without the flag used after adding a card.
     */
    @Override
    public void onFinished() {
        if (presenter != null) {
            showProgressBar();
            presenter.loadPaymentMethods(false);
        }
    }

    /**
     * Only results for request code 923 that carry data reach the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 923 && data != null) {
            showProgressBar();
            presenter.handlePaymentResult(data);
        }
    }

    /**
     * Back closes, in order, an open card form, then an open calendar, and only then leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.getVisibility() == View.VISIBLE) {
            // The blank page is loaded before the view is hidden so the card form does not stay
            // loaded.
            binding.webView.loadUrl("about:blank");
            binding.webView.setVisibility(View.GONE);
        } else if (binding.container.getVisibility() == View.VISIBLE) {
            hideCalendarAnimated();
        } else {
            if (promotion != null) {
                // Promotion launches leave through ActivityExit instead of the normal back
                // transition.
                ActivityExit.exit(this, false);
                finish();
            } else {
                super.onBackPressed();
                overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new ProListPresenter(this);
        setupRecyclerView();
        readIntentExtras();

        // Registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(paymentReceiver,
                new IntentFilter("AddRemovePaymentMethodEvent"));

        binding.title.setOnClickListener((v) -> onActionClick(v));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paymentReceiver);
        // Clears the presenter's view; onResume sets it again if that view is null.
        presenter.setView(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (presenter != null && presenter.getView() == null) {
            presenter.setView(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Payment mode reloads its list on every start, so cards added or removed elsewhere appear
        // on return.
        if (presenter != null && listMode == ListMode.PAYMENT_METHODS) {
            presenter.loadPaymentMethods(false);
            paymentMethodsChanged = false;
        }
    }

    /**
     * Ignores items not in this list; otherwise hides the calendar and runs a temporary insert,
     * which expands nothing.
     */
    @Override
    public void onItemUpdated2(DisplayItem item) {
        if (items != null) {
            if (items.contains(item)) {
                hideCalendarAnimated();
                onItemInserted(item, true);
            }
        }
    }

    /**
     * Unlike openSearchSummary, this leaves toSummary unchanged.
     */
    @Override
    public void onSummaryRequested() {
        startActivity(SearchSummaryActivity.Companion.createIntent(this, toSummary));
    }

    /**
     * Appends to the screen's own list, which is not the parameter of the same name; inserting
     * from 0 with the full size assumes the list was empty.
     */
    @Override
    public void onProblemTypesLoaded(List items) {
        hideProgressBar();
        binding.footer.setVisibility(View.VISIBLE);
        this.items.addAll(items);
        adapter.notifyItemRangeInserted(0, this.items.size());
    }

    /**
     * The row proceeds as a tap only if its optional meeting time has at least one slot; otherwise
     * a long snackbar asks for a meeting time.
     */
    @Override
    public void onItemCompleted(DisplayItem item) {
        if (((DateTimeItem) item).getOptionalMeetingTime() != null &&
                ((DateTimeItem) item).getOptionalMeetingTime().hasAnySlot()) {
            onItemSelected(item);
        } else {
            Snackbar.make(findViewById(IdRes.snackbarAnchor),
                    getString(ResourceIdsSecondary.meetingTimeRequired),
                    Snackbar.LENGTH_LONG)
                    .show();
        }
    }
}
