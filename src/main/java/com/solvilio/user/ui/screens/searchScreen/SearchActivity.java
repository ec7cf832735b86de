/*
 * Shows the waiting screen while a service search runs: it drives the shared
 * CountdownTimerManager, polls the search endpoint on timer events and on pushes, and keeps adding
 * animated progress circles. When a poll finds businesses, the order is stored and the screen
 * moves to OrderActivity or SearchResultsActivity. That move is held back while the screen is
 * paused or the options dialog is open, and it is dropped once the user picks a cancel option. If
 * the timer ends without an order, cached or freshly fetched availability opens
 * SearchOptionsActivity. onCreate must bind views and read extras before initializeSearch starts
 * the timer, and onDestroy releases the singletons' callbacks and both handlers.
 */
package com.solvilio.user.ui.screens.searchScreen;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import resources.ResourceIdsSecondary;

import app.util.ActivityExit;
import app.util.DisplayUtils;
import app.util.CrashReporter;

import app.util.Logger;

import app.ui.binding.ListRowBinding;

import analytics.AnalyticsTracker;
import analytics.CountdownTimerManager;
import analytics.NotificationRouter;
import analytics.Preferences;
import analytics.SearchFlow;

import app.model.DialogFactory;
import app.model.SearchDetails;

import app.popup.GenericPopup;
import app.popup.PopupBuilder;

import app.repository.DataWrapper;

import model.Business;
import model.NetworkError;
import model.SearchEngine;

import api.request.CancelSearchRequest;

import app.network.ApiCallback;
import app.network.ApiClient;

import app.activity.BaseActivity2;

import app.availability.AvailabilityListener;
import app.availability.AvailabilityViewModel;
import app.availability.EventBridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.TextMode;

import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.GetAvailabilityResponse;
import com.solvilio.user.data.httpNew.responses.GetSearchResponse;
import com.solvilio.user.ui.screens.orderScreen.OrderActivity;
import com.solvilio.user.ui.screens.searchOptionsScreen.SearchOptionsActivity;
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Implements AvailabilityListener; the EventBridge created in onCreate is attached with this
 * activity and detached in onDestroy.
 */
public class SearchActivity extends BaseActivity2 implements AvailabilityListener {

    /**
     * Availability response cached by onAvailabilityResult; when the timer finishes, a non-null
     * value opens the options screen at once instead of starting a fetch.
     */
    private GetAvailabilityResponse availability;
    private Runnable cleanupRunnable;
    /**
     * Search passed in the intent; when it is null, initializeSearch finishes the activity.
     */
    private SearchEngine searchEngine;
    private AvailabilityViewModel presenter;
    /**
     * Set by onOrderReceived when a poll finds businesses; once non-null, fetchSearch returns
     * without a request and fetchOrderStatus can reload it.
     */
    private SearchEngine order;
    /**
     * paused, dialogShowing and blockMode together gate navigation in onOrderReceived; blockMode
     * is set when a cancel option is picked and is not cleared anywhere in this class, so a late
     * order is then ignored.
     */
    private boolean paused;
    private boolean dialogShowing;
    /**
     * Records that an order arrived, so onDialogDismissed can still open the results after
     * navigation was held back.
     */
    private boolean orderReceived = false;
    private boolean blockMode;
    private Handler mainHandler;
    /**
     * Shared by both animation cycles; onDestroy removes every message on it, which stops
     * whichever cycle is running.
     */
    private Handler timerHandler;
    private Runnable animationRunnable;
    private DialogFactory.DialogBuilder optionsDialog;
    private boolean initialized = false;
    /**
     * Guards openSearchResults so the next screen is started once, even when dialog dismissal,
     * onStart and a poll all reach it.
     */
    private boolean resultsLaunched;
    private ArrayList pendingItems = new ArrayList<>();
    private int[] locationOffset = new int[2];
    private TextView titleText;
    private TextView subtitleText;
    private TextView statusText;
    private FrameLayout firstCircleContainer;
    private FrameLayout secondCircleContainer;
    private RelativeLayout progressContainer;
    private ImageView mapImage;
    private TextView timerText;
    private RelativeLayout searchButton;
    private boolean timerStarted;
    private boolean positionCalculated;
    private ListRowBinding binding;
    /**
     * Counts polls that returned a search with no optional businesses; it appears only in log
     * lines and is reset in onDestroy.
     */
    private int countPro = 0;
    /**
     * Counts availability results, successes and failures alike; fetchAvailability stops once it
     * reaches 3, and nothing in this class resets it.
     */
    private int retryCount = 0;
    /**
     * Set when the countdown finishes, so an availability result arriving later opens the options
     * screen even for a background fetch.
     */
    private boolean timedOut;
    /**
     * Blocks a second availability request while one is pending; onAvailabilityResult clears it.
     */
    private boolean requestInFlight = false;
    private boolean stopped;
    private boolean optionSelected;
    /**
     * Taken from the isRestore extra and passed to the timer's setReversed.
     */
    private boolean restoring;
    /**
     * Listener handed to the timer singleton; onDestroy compares it with the singleton's current
     * callbacks so it only stops a timer this activity still owns.
     */
    private CountdownTimerManager.CountdownListener searchListener;
    private EventBridge eventBridge;

    public void clearCallback(CountdownTimerManager.WarningListener warningListener) {
    }

    /**
     * These extra keys match the ones readIntentExtras reads back; isRestore ends up in restoring.
     */
    public static Intent createIntent(Activity activity, SearchEngine engine, boolean isRestore) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("searchEngine", engine);
        intent.putExtra("isRestore", isRestore);
        return intent;
    }

    private void startLoadingCycle() {
        // timerStarted makes the body run once, because both the onExpired callback and the
        // zero-remaining-time branch in startSearch lead here.
        if (!this.timerStarted) {
            this.timerStarted = true;
            this.statusText.setText(getString(ResourceIdsSecondary.statusExtended));
            this.firstCircleContainer.setVisibility(View.GONE);
            // A one-element array serves as a mutable counter, since the anonymous Runnable can
            // only capture effectively final locals.
            int[] iArr = {0};
            // startCountdownCycle may already have created this handler; reusing it lets
            // onDestroy's removeCallbacksAndMessages clear both cycles.
            if (this.timerHandler == null) {
                this.timerHandler = new Handler();
            }
            // Alternates between the two large circle styles every 7 seconds
            Runnable cycle = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Even counts add the plain circle and odd counts the pulse circle: run 0
                        // at 0 s is plain, run 1 at 7 s is pulse, run 2 at 14 s is plain.
                        if (iArr[0] % 2 == 0) {
                            SearchActivity.this.addLargeCircle();
                        } else {
                            SearchActivity.this.addLargePulseCircle();
                        }
                    } catch (Exception e) {
                        Logger.log(e.toString());
                    } finally {
                        // Rescheduling in finally keeps the cycle going even when adding a view
                        // throws.
                        timerHandler.postDelayed(this, 7000);
                        iArr[0] = iArr[0] + 1;
                    }
                }
            };
            this.animationRunnable = cycle;
            // The first run happens synchronously, so a circle appears at once rather than after 7
            // seconds.
            cycle.run();
        }
    }

    private void addSmallCircle() {
        FrameLayout frameLayout = (FrameLayout) findViewById(IdRes.smallCircleFrame);
        // The view is inflated without a parent, so its layout params have to be set by hand.
        CircleProgressView circleProgressView = (CircleProgressView) LayoutInflater.from(this).inflate(ResourceIdsPrimary.circleProgress, null, false);
        // 118 dp becomes pixels for the current density, for example 236 px at density 2.0; the
        // int cast truncates any fraction.
        int width = (int) dpToPx(this, 118.0f);
        int height = (int) dpToPx(this, 118.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        circleProgressView.setLayoutParams(layoutParams);
        frameLayout.addView(circleProgressView);
        CircleProgressView view = circleProgressView;
        // Styling waits for the first layout pass, when the view has its size, then animates the
        // bar to 100 over 7000 ms, the same period as the cycle that adds circles.
        circleProgressView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.setBarColor(Color.parseColor("#d1252b"), Color.parseColor("#27306e"), Color.parseColor("#d1252b"), Color.parseColor("#27306e"));
                view.setRimColor(Color.parseColor("#dddddd"));
                view.setValueAnimated(100.0f, 7000);
                view.setTextMode(TextMode.TEXT);
                view.setText("");
                // Removing the listener after its first call keeps later layout passes from
                // restarting the animation.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void addLargeCircle() {
        FrameLayout frameLayout = (FrameLayout) findViewById(IdRes.largeCircleFrame);
        CircleProgressView circleProgressView = (CircleProgressView) LayoutInflater.from(this).inflate(ResourceIdsPrimary.circleProgress, null, false);
        int width = (int) dpToPx(this, 188.0f);
        int height = (int) dpToPx(this, 188.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        circleProgressView.setLayoutParams(layoutParams);
        frameLayout.addView(circleProgressView);
        CircleProgressView view = circleProgressView;
        circleProgressView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.setBarColor(Color.parseColor("#d1252b"), Color.parseColor("#27306e"), Color.parseColor("#d1252b"), Color.parseColor("#27306e"));
                view.setRimColor(Color.parseColor("#dddddd"));
                view.setValueAnimated(100.0f, 7000);
                view.setTextMode(TextMode.TEXT);
                view.setText("");
                // Same one-shot removal as in addSmallCircle, through the older method name.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void addSmallPulseCircle() {
        FrameLayout frameLayout = (FrameLayout) findViewById(IdRes.smallCircleFrame);
        // Built like addSmallCircle, but the styling gives a grey bar and a rim whose alpha byte
        // is 00, so only the bar is visible.
        CircleProgressView circleProgressView = (CircleProgressView) LayoutInflater.from(this).inflate(ResourceIdsPrimary.circleProgress, null, false);
        int width = (int) dpToPx(this, 118.0f);
        int height = (int) dpToPx(this, 118.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        circleProgressView.setLayoutParams(layoutParams);
        frameLayout.addView(circleProgressView);
        CircleProgressView view = circleProgressView;
        ViewTreeObserver observer = circleProgressView.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.setBarColor(Color.parseColor("#dddddd"));
                view.setRimColor(Color.parseColor("#00dddddd"));
                view.setValueAnimated(100.0f, 7000);
                view.setTextMode(TextMode.TEXT);
                view.setText("");
                observer.removeOnGlobalLayoutListener(this);
            }
        };
        observer.addOnGlobalLayoutListener(listener);
    }

    private void addLargePulseCircle() {
        FrameLayout frameLayout = (FrameLayout) findViewById(IdRes.largeCircleFrame);
        // Inflates the pulse layout instead of the plain one, at the large 188 dp size.
        CircleProgressView circleProgressView = (CircleProgressView) LayoutInflater.from(this).inflate(ResourceIdsPrimary.circlePulseProgress, null, false);
        int width = (int) dpToPx(this, 188.0f);
        int height = (int) dpToPx(this, 188.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        circleProgressView.setLayoutParams(layoutParams);
        frameLayout.addView(circleProgressView);
        CircleProgressView view = circleProgressView;
        ViewTreeObserver observer = circleProgressView.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.setBarColor(Color.parseColor("#dddddd"));
                view.setRimColor(Color.parseColor("#00dddddd"));
                view.setValueAnimated(100.0f, 7000);
                view.setTextMode(TextMode.TEXT);
                view.setText("");
                observer.removeOnGlobalLayoutListener(this);
            }
        };
        observer.addOnGlobalLayoutListener(listener);
    }

    private void loadStaticMap() {
        // The map image URL comes from a stored preference; Picasso loads it asynchronously into
        // mapImage.
        Picasso.get().load(Preferences.getInstance(this).getString(Preferences.PrefKey.StaticMapUrl)).into(this.mapImage);
    }

    private void openSearchOptions() {
        GetAvailabilityResponse getAvailabilityResponse = this.availability;
        // With cached availability the options screen takes over; without it, the search is
        // abandoned through exitSearch.
        if (getAvailabilityResponse != null) {
            startActivity(SearchOptionsActivity.Companion.createIntent(this, true, getAvailabilityResponse));
            finish();
            return;
        }
        exitSearch();
        finish();
    }

    private void initializeSearch() {
        // The body runs once per activity; when a search is present, its category name and address
        // overwrite the titles loadSearchTitles set.
        if (!this.initialized) {
            loadSearchTitles();
            if (this.searchEngine != null) {
                this.titleText.setText(this.searchEngine.getCategoryName());
                this.subtitleText.setText(this.searchEngine.getAddress().getFullAddress());
                startSearchAfterOrder();
            } else {
                // Without a search from the intent, nothing can be started, so the screen closes.
                finish();
            }
            this.initialized = true;
        }
        final SearchActivity activity = this;
        // The found-pro handler is registered on every call, even after initialization. onDestroy
        // clears it so the router no longer holds this activity.
        NotificationRouter.getInstance().setListener(() -> activity.onPushReceived());
    }

    private void onOrderReceived(SearchEngine engine) {
        // The approved business, which may be null, becomes the tariff in the shared search state
        // before any navigation.
        Business business = engine.getBusinessApproved();
        this.order = engine;
        SearchFlow.getInstance().getSearchState().setTariff(business);
        this.orderReceived = true;
        // When any gate holds, the order is kept and navigation happens later, from
        // onDialogDismissed or from onStart through fetchOrderStatus.
        if (!this.paused && !this.dialogShowing && !this.blockMode) {
            Logger.log("launching orderProActivity");
            openSearchResults();
        } else {
            Logger.log(" not moving to orderProActivity - BG or BlockMode");
        }
    }

    private void fetchOrderStatus() {
        SearchEngine order = this.order;
        // Runs from onStart; with no order yet, with the dialog open, or after a cancel choice,
        // nothing is loaded.
        if (order != null && !this.dialogShowing && !this.blockMode) {
            // The LiveData is observed with this activity as lifecycle owner, so results are
            // delivered only while it is started.
            this.presenter.loadBusiness(order.getSearchId()).observe(this, result -> onOrderResult(result));
        }
    }

    private void bindViews() {
        // All view fields come from this binding, so it must be set before any method touches
        // titleText, timerText or the containers.
        ListRowBinding inflate = ListRowBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        this.mapImage = this.binding.iconImage;
        this.timerText = this.binding.labelText;
        this.searchButton = this.binding.wrapperLayout;
        this.titleText = this.binding.infoText;
        this.subtitleText = this.binding.detailText;
        this.progressContainer = this.binding.footerLayout;
        this.statusText = this.binding.footerText;
        this.timerText.setText("00:00");
        this.firstCircleContainer = this.binding.contentFrame;
        this.secondCircleContainer = this.binding.containerFrame;
    }

    private void showOptionsDialog() {
        // Setting dialogShowing first makes an order arriving while the dialog is open wait for
        // onDialogDismissed.
        this.dialogShowing = true;
        final SearchActivity activity = this;
        (this.optionsDialog = DialogFactory.getInstance().createDialog(2)).setContext(this).setType(3).setCanceledOnTouchOutside(false).setListener(() -> activity.onDialogDismissed()).setButtonListener(new PopupBuilder.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj, int i) {
                // These steps run before the cancel request: blockMode stops onOrderReceived and
                // onDialogDismissed from navigating, resetting the router stops pushes, cancelling
                // the timers stops polling, and clearing the click listener keeps the dialog from
                // reopening.
                SearchActivity.this.blockMode = true;
                NotificationRouter.getInstance().reset();
                CountdownTimerManager.getInstance().cancelTimers();
                SearchActivity.this.optionSelected = true;
                SearchActivity.this.searchButton.setOnClickListener(null);
                // Item positions 0 to 3 map to cancel reasons 1 to 4; position 2, for example,
                // sends reason 3.
                if (i == 0) {
                    SearchActivity.this.cancelTender(1);
                } else if (i == 1) {
                    SearchActivity.this.cancelTender(2);
                } else if (i == 2) {
                    SearchActivity.this.cancelTender(3);
                } else if (i == 3) {
                    SearchActivity.this.cancelTender(4);
                }
            }
        }).build().show();
    }

    private void showAbortDialog() {
        // The popup has no close button and cannot be dismissed by back or an outside touch, so
        // confirming is the only way off it; confirming exits and finishes.
        new GenericPopup(this).setTitle("ההזמנה בוטלה").setCloseHidden(true).setCancelable(false).setCanceledOnTouchOutside(false).setPrimaryText("אישור").setPrimaryListener(new GenericPopup.ButtonListener() {
            @Override
            public void onConfirm() {
                ActivityExit.exit(SearchActivity.this, false);
                SearchActivity.this.finish();
            }
        }).build().show();
    }

    private void openSearchResults() {
        if (!this.resultsLaunched) {
            // Setting the flag before starting the activity keeps a second caller from launching
            // another screen.
            this.resultsLaunched = true;
            // An order that already carries the chosen business goes to its approval screen.
            startActivity(this.order.getBusinessApproved() != null
                    ? OrderActivity.Companion.createIntent(this, this.order, false)
                    : SearchResultsActivity.Companion.createIntent(this, this.order, false));
            // Stops the shared countdown so its callbacks no longer poll after this screen
            // finishes.
            CountdownTimerManager.getInstance().stopTicking();
            finish();
        }
    }

    private void startSearch() {
        try {
            // Reminder interval for the timer, read from preferences before the timer is built.
            int callDelay = preferences.getInt(Preferences.PrefKey.CallDelay);
            // Remaining times arrive in seconds and are turned into milliseconds, so 90 becomes
            // 90000.
            long remainingTimeToSearch = this.searchEngine.getRemainingTimeToSearch() * 1000;
            long remainingExtendedTime = this.searchEngine.getRemainingExtendedTime() * 1000;
            this.progressContainer.setVisibility(View.VISIBLE);
            // Zero or negative remaining time means the regular window is over, so the screen goes
            // straight to the extended phase with large circles; otherwise small circles run until
            // onExpired switches to the large ones.
            if (remainingTimeToSearch <= 0) {
                startLoadingCycle();
                this.firstCircleContainer.setVisibility(View.GONE);
                this.secondCircleContainer.setVisibility(View.VISIBLE);
                this.statusText.setVisibility(View.VISIBLE);
                this.statusText.setText(getString(ResourceIdsSecondary.statusExtended));
            } else {
                startCountdownCycle();
                this.statusText.setVisibility(View.VISIBLE);
                this.statusText.setText(getString(ResourceIdsSecondary.statusCountdown));
            }
            startViewCleanup();
            // The timer gets the regular window, the extended end, an alert every 15000 ms and a
            // reminder every callDelay, and is reversed when restoring; onStart, onReminder and
            // onHalfway all poll the same search id.
            CountdownTimerManager.getInstance().setTotalMillis(remainingTimeToSearch).setEndMillis(remainingExtendedTime).withAlertIntervalMillis(15000L).setReminderIntervalMillis(callDelay).setReversed(this.restoring).setCallbacks(new CountdownTimerManager.CountdownListener() {
                @Override
                public void onReminder() {
                    Logger.log(" getCountPro = " + String.valueOf(SearchActivity.this.countPro) + " (regular)");
                    SearchActivity.this.fetchSearch(SearchActivity.this.searchEngine.getSearchId());
                }

                @Override
                public void onTimeText(String timeText) {
                    // The first tick makes the timer text visible.
                    if (SearchActivity.this.timerText.getVisibility() == View.INVISIBLE) {
                        SearchActivity.this.timerText.setVisibility(View.VISIBLE);
                    }
                    SearchActivity.this.timerText.setText(timeText);
                }

                @Override
                public void onHalfway() {
                    Logger.log(" getCountPro = " + String.valueOf(SearchActivity.this.countPro) + " (after delay)");
                    SearchActivity.this.fetchSearch(SearchActivity.this.searchEngine.getSearchId());
                }

                @Override
                public void onElapsedChanged(int i) {
                }

                @Override
                public void onFinished() {
                    // timedOut is set even when stopped is true, so a later availability result
                    // can still open the options screen.
                    SearchActivity.this.timedOut = true;
                    if (!SearchActivity.this.stopped) {
                        // Availability prefetched at onOneMinuteLeft is used directly; otherwise a
                        // fetch with progress opens the options screen when its result arrives.
                        if (SearchActivity.this.availability != null) {
                            SearchActivity.this.openSearchOptions();
                        } else {
                            SearchActivity.this.fetchAvailability(true);
                        }
                    }
                }

                @Override
                public void onStart() {
                    Logger.log(" getCountPro = " + String.valueOf(SearchActivity.this.countPro) + " (beginning)");
                    SearchActivity.this.fetchSearch(SearchActivity.this.searchEngine.getSearchId());
                }

                @Override
                public void onOneMinuteLeft() {
                    // Prefetch without progress UI; its result is only cached unless the timer has
                    // already finished.
                    SearchActivity.this.fetchAvailability(false);
                }

                @Override
                public void onExpired() {
                    SearchActivity.this.startLoadingCycle();
                }
            }).build().start2();
            // Kept for the ownership check in onDestroy.
            this.searchListener = CountdownTimerManager.getInstance().getCallbacks();
            // Clears the inherited busy flag once the timer is running.
            busy = false;
        } catch (Exception e) {
            // An exception while setting up the timer is reported rather than thrown out of
            // startSearch.
            CrashReporter.logException(e, "Error starting search");
        }
    }

    // Keeps at most four animated circles in the container
    private void startViewCleanup() {
        FrameLayout frameLayout = (FrameLayout) findViewById(IdRes.animationFrame);
        Runnable cleanup = new Runnable() {
            @Override
            public void run() {
                // Rescheduling comes first, so the loop runs every 1500 ms even if removing a view
                // fails; with 6 children, one is removed per tick, leaving 5, then 4, then none
                // are removed.
                SearchActivity.this.mainHandler.postDelayed(this, 1500);
                if (frameLayout.getChildCount() > 4) {
                    // Index 0 is the earliest added child, so the oldest circle goes first.
                    frameLayout.removeViewAt(0);
                }
            }
        };
        this.cleanupRunnable = cleanup;
        cleanup.run();
    }

    protected void exitSearch() {
        ActivityExit.exit(this, false);
        finish();
    }

    private void cancelTender(int reason) {
        // The progress bar stays up until the response; on error the activity finishes without
        // hiding it.
        showProgressBar();
        SearchDetails searchState = SearchFlow.getInstance().getSearchState();
        // The request is keyed by getCreatedAt of the shared search state, with the chosen reason
        // in the body.
        ApiClient.getInstance().getApiService().deleteSearch(searchState.getCreatedAt(), new CancelSearchRequest(reason)).enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError networkError) {
                Logger.log("unable to cancel tender");
                // On failure the timer stops and the search screen is left anyway; with no
                // network, logoutAndFinish runs as well.
                CountdownTimerManager.getInstance().stopTicking();
                ActivityExit.exit(SearchActivity.this, false);
                SearchActivity.this.finish();
                if (!SearchActivity.this.isNetworkAvailable()) {
                    SearchActivity searchActivity = SearchActivity.this;
                    searchActivity.logoutAndFinish(searchActivity);
                }
            }

            @Override
            public void deliverResponse(BaseResponse baseResponse) {
                Logger.log(" cancelled tender succesfully  (reason: " + reason + ")");
                CountdownTimerManager.getInstance().stopTicking();
                SearchActivity.this.hideProgressBar();
                // On success, the user must confirm the abort popup before the screen closes.
                SearchActivity.this.showAbortDialog();
            }
        });
    }

    private void readIntentExtras() {
        // Missing extras leave searchEngine null and restoring false; initializeSearch then
        // finishes the activity.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("searchEngine")) {
                this.searchEngine = (SearchEngine) getIntent().getExtras().getParcelable("searchEngine");
            }
            if (getIntent().getExtras().containsKey("isRestore")) {
                this.restoring = getIntent().getBooleanExtra("isRestore", false);
            }
        }
    }

    private void startSearchAfterOrder() {
        Logger.log(" starting search (orderSecond)");
        SearchFlow.getInstance().getSearchState();
        preferences.getInt(Preferences.PrefKey.SuperProTimer);
        preferences.getInt(Preferences.PrefKey.CallDelay);
        startSearch();
    }

    public static float dpToPx(Context context, float f) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is the dp value times the display
        // density.
        return TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics());
    }

    private void clearTitles() {
        // Blanks the layout text so the titles show only values that loadSearchTitles or
        // initializeSearch set.
        this.titleText.setText("");
        this.subtitleText.setText("");
    }

    private void fetchAvailability(boolean showProgress) {
        // Caps attempts at three for the life of the activity, counting every result.
        if (this.retryCount >= 3) {
            return;
        }
        // A pending request is left to finish; its result decides whether to retry.
        if (this.requestInFlight) {
            return;
        }
        // Needs a positive category id and a location; otherwise no request is made and
        // requestInFlight stays false.
        if (this.searchEngine.getCategoryId() > 0 && this.searchEngine.getAddress().getLatLng() != null) {
            if (showProgress) {
                showProgressBar();
            }
            this.requestInFlight = true;
            this.presenter.loadBusinesses(this.searchEngine.getCategoryId(), this.searchEngine.getAddress().getLatLngString()).observe(this, result -> onAvailabilityResult(showProgress, result));
        }
    }

    // Stores the on-screen center point of the timer, aligned with the timer layout
    private void computeLocation() {
        if (!this.positionCalculated) {
            int[] iArr = new int[2];
            // Example: timerLayout at y 400 with height 200 and a timer 40 high gives 400 + 100 +
            // 25 - 20 = 505; a timer at screen x 100 and 80 wide gives x 140.
            this.timerText.getLocationOnScreen(iArr);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(IdRes.timerLayout);
            // The y value starts from getY of timerLayout, which is relative to its parent, while
            // x comes from the timer's screen position.
            int y = ((int) relativeLayout.getY()) + (relativeLayout.getHeight() / 2) + 25;
            int[] iArr2 = this.locationOffset;
            iArr2[1] = this.timerText.getHeight() / 2;
            iArr2[1] = y - iArr2[1];
            iArr2[0] = iArr[0] + (this.timerText.getWidth() / 2);
            this.positionCalculated = true;
        }
    }

    private void createMainHandler() {
        // Created in onCreate, so the no-argument Handler binds to the main thread's looper;
        // startViewCleanup posts on it.
        this.mainHandler = new Handler();
    }

    private void loadSearchTitles() {
        String paymentText = SearchFlow.getInstance().getSearchState().getPaymentState().getFullAddress();
        String addressText = SearchFlow.getInstance().getSearchState().getAddressText();
        // Titles are set only when both texts are present; the address goes on top and the payment
        // state's full address below it.
        if (addressText != null && paymentText != null) {
            this.titleText.setText(addressText);
            this.subtitleText.setText(paymentText);
        }
    }

    private void onAvailabilityResult(boolean showProgress, DataWrapper dataWrapper) {
        if (showProgress) {
            hideProgressBar();
        }
        this.requestInFlight = false;
        // retryCount counts results, not requests, so three answered calls end further attempts.
        this.retryCount++;
        // After an error, retryCount rises and a new request starts, setting requestInFlight; when
        // that error result has no data, the next fetchAvailability call returns at once, so only
        // one retry goes out.
        if (dataWrapper.getErrorData() != null) {
            fetchAvailability(showProgress);
        }
        if (dataWrapper.getData() != null) {
            this.availability = (GetAvailabilityResponse) dataWrapper.getData();
            // Opens options when the caller asked for it or the timer has already finished; a
            // prefetch before the end only caches the response.
            if (showProgress || this.timedOut) {
                openSearchOptions();
            }
        } else {
            fetchAvailability(showProgress);
        }
    }

    private void onPushReceived() {
        // A push ends the countdown, so no further timer polls happen; this fetch uses
        // getCreatedAt of the shared state as its id.
        CountdownTimerManager.getInstance().stopTicking();
        Logger.log(" getCountPro = " + String.valueOf(this.countPro) + " (from push)");
        fetchSearch(SearchFlow.getInstance().getSearchState().getCreatedAt());
    }

    private void onOrderResult(DataWrapper dataWrapper) {
        if (dataWrapper != null) {
            // A failed re-fetch keeps the order already received.
            if (dataWrapper.getData() != null) this.order = (SearchEngine) dataWrapper.getData();
            openSearchResults();
        }
    }

    private void onDialogDismissed() {
        this.dialogShowing = false;
        // An order held back during the dialog is launched now, unless a cancel option was picked.
        if (this.orderReceived && !this.blockMode) {
            openSearchResults();
        }
    }

    private void startCountdownCycle() {
        int[] iArr = {0};
        // Replaces any earlier handler; startLoadingCycle later reuses this one instead of
        // creating its own.
        this.timerHandler = new Handler();
        // Alternates between the two small circle styles every 7 seconds
        Runnable cycle = new Runnable() {
            @Override
            public void run() {
                try {
                    // Same alternation as startLoadingCycle, with the 118 dp circles.
                    if (iArr[0] % 2 == 0) {
                        SearchActivity.this.addSmallCircle();
                    } else {
                        SearchActivity.this.addSmallPulseCircle();
                    }
                } catch (Exception e) {
                    Logger.log(e.toString());
                } finally {
                    timerHandler.postDelayed(this, 7000);
                    iArr[0] = iArr[0] + 1;
                }
            }
        };
        this.animationRunnable = cycle;
        cycle.run();
    }

    private void fetchSearch(long searchId) {
        SearchEngine currentOrder = this.order;
        // Once an order is stored, polls stop making requests.
        if (currentOrder != null) {
            return;
        }
        ApiClient.getInstance().getApiService().getSearch(searchId).enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError networkError) {
            }

            @Override
            public void deliverResponse(BaseResponse baseResponse) {
                handleSearchResponse((GetSearchResponse) baseResponse);
            }

            public void handleSearchResponse(GetSearchResponse getSearchResponse) {
                // A search with at least one optional business counts as an order found; a missing
                // or empty list leaves the timer running.
                if (getSearchResponse.getSearch() != null && getSearchResponse.getSearch().getOptionalBusinesses() != null && !getSearchResponse.getSearch().getOptionalBusinesses().isEmpty()) {
                    SearchActivity.this.onOrderReceived(getSearchResponse.getSearch());
                    return;
                }
                if (getSearchResponse.getSearch() != null) {
                    // A search with no businesses is counted only for logging.
                    SearchActivity.this.countPro = SearchActivity.this.countPro + 1;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing search flow, or a saved-state bundle as after recreation, restarts the app
        // flow instead of rebuilding this screen.
        if (!SearchFlow.getInstance().isInitialized() || bundle != null) {
            ActivityExit.restart(this);
            return;
        }
        DisplayUtils.resetFontScale(this);
        this.eventBridge = new EventBridge(this);
        this.presenter = new ViewModelProvider(this).get(AvailabilityViewModel.class);
        // Order matters: the handler must exist before initializeSearch starts the cleanup loop,
        // the views before any setter, and the extras before initializeSearch reads searchEngine.
        createMainHandler();
        bindViews();
        setupSearchButton();
        clearTitles();
        loadStaticMap();
        readIntentExtras();
        this.eventBridge.attach(this);
        initializeSearch();
    }

    private void setupSearchButton() {
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.this.showOptionsDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCallback(null);
        NotificationRouter.getInstance().setCallback(null);
        // Only the activity whose listener is still installed stops and clears the shared timer,
        // so another search screen that replaced it keeps running.
        if (CountdownTimerManager.getInstance().getCallbacks() == this.searchListener) {
            CountdownTimerManager.getInstance().stopTicking();
            CountdownTimerManager.getInstance().setCallbacks(null);
        }
        EventBridge bridge = this.eventBridge;
        if (bridge != null) {
            bridge.detach();
        }
        NotificationRouter.getInstance().reset();
        Handler handler = this.mainHandler;
        if (handler != null) {
            // Stops the cleanup loop; removeCallbacksAndMessages(null) on timerHandler then drops
            // every pending animation run.
            handler.removeCallbacks(this.cleanupRunnable);
        }
        Handler handler2 = this.timerHandler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        this.countPro = 0;
        Logger.log(" activity killed");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While this is set, onOrderReceived holds navigation back.
        this.paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.paused = false;
        busy = false;
        // Reports the screen view with the class name and a fixed screen label.
        AnalyticsTracker.trackScreenView(getClass().getSimpleName(), "חיפוש");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Picks up an order that arrived while the screen was in the background; on the first
        // start order is null and nothing happens.
        fetchOrderStatus();
    }

    /**
     * The empty body makes back do nothing, so the screen is left only through the options dialog,
     * the timer ending or an order.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes after layout, so the sizes and positions computeLocation reads are set by
        // then; positionCalculated limits it to the first focus.
        if (hasFocus) {
            computeLocation();
        }
    }
}
