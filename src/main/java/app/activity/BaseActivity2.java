/*
 * Base screen that wraps each subclass layout in a drawer layout with a toolbar, and fills the
 * drawer list with menu items cached in SessionState plus a trailing version row. setContentView
 * builds the binding, creates the MenuRouter and popup, styles or locks the drawer for each screen
 * type and then builds the list. After that, onResume and the onJobsLoaded and onItemsReady
 * callbacks merge the cached items and the next-job header again through loadCachedItems. A tapped
 * drawer entry is stored in selectedItem and handed to MenuRouter only once the drawer has slid
 * nearly shut. Lifecycle hooks attach this screen as listener on UserProfile, NotificationRouter,
 * DeviceRegistrar and the router, and detach it again.
 */
package app.activity;

import app.util.ActivityExit;
import app.util.Logger;
import app.util.PopupActions;

import model.Job;
import model.MenuItem2;

import analytics.DeviceRegistrar;
import analytics.NotificationRouter;
import analytics.SearchFlow;
import analytics.SessionState;
import analytics.UserProfile;

import app.model.BaseItem;
import app.model.DialogFactory;
import app.model.ExtraDataItem;
import app.model.MenuOption;

import app.popup.GenericPopup;

import app.ui.ActionDialog;
import app.ui.adapters.MultiTypeListAdapter;
import app.ui.binding.MainDrawerBinding;

import resources.IdRes;
import resources.ResourceIdsSecondary;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import com.solvilio.user.ui.customViews.DrawerMenuItemView;
import com.solvilio.user.ui.customViews.DrawerMenuOpenJobView;
import com.solvilio.user.ui.customViews.DrawerMenuVersionView;
import com.solvilio.user.ui.screens.ExitActivity;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.mapScreen.MapActivity;
import com.solvilio.user.ui.screens.orderScreen.OrderActivity;
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity;
import com.solvilio.user.ui.screens.proProfileScreen.ProProfileActivity;
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;
import com.solvilio.user.ui.screens.verificationScreen.VerificationActivity;
import com.solvilio.user.utils.DialogHelper;
import com.solvilio.user.utils.ProApp;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Methods that touch binding, sessionManager, items, adapter or menuRouter rely on
 * setContentView(View) having run first, because that call and setupRecycler create them.
 */
public abstract class BaseActivity2 extends BaseActivity implements ScreenListener, OnPositionChangeListener,
        DrawerMenuOpenJobView.JobActionListener, DrawerMenuVersionView.VersionClickListener,
        DrawerMenuItemView.MenuItemListener, UserProfile.ProfileListener, DeviceRegistrar.ResetListener {

    /**
     * When true, isFullScreenScreen counts this screen as full screen, so onResume clears the
     * UserProfile listener instead of registering this screen.
     */
    protected boolean persistent;

    /**
     * Listener registered on UserProfile in onResume. onDestroy clears the UserProfile listener
     * only if it still equals this value, so a registration made by a newer screen is left in
     * place.
     */
    private UserProfile.ProfileListener currentListener;

    private MainDrawerBinding binding;
    protected boolean showMenu;
    protected boolean showBack;
    protected GenericPopup sessionManager;

    private boolean refreshPending;
    private MenuRouter menuRouter;
    /**
     * Drawer entry or job chosen while the drawer is open. The slide listener passes it to
     * MenuRouter once the drawer is nearly closed and then resets it to null.
     */
    private BaseItem selectedItem;
    /**
     * Set once cached menu items have been merged for a logged-in user, so onResume merges them at
     * most once per screen instance.
     */
    private boolean restored;
    /**
     * Backing list shared with the adapter. The version row added in setupRecycler is kept as the
     * last entry, and position 0 may hold a next-job header of view type 12.
     */
    private List items;
    protected MultiTypeListAdapter adapter;


    protected boolean isLoaded = false;
    public String versionName = "0";
    protected DialogFactory.DialogBuilder listener;
    protected boolean loading;
    protected boolean busy;


    /**
     * The badge text is written only for a positive count, so a zero leaves the previous text. The
     * loop then finds type-13 rows whose numeric id equals the FutureOrders option value and
     * updates the count on that row. Integer.parseInt throws if the id of a type-13 row is not
     * numeric.
     */
    private void updateFutureOrdersBadge(int futureJobsNum) {
        if (futureJobsNum > 0) {
            binding.toolbar.badge.setText(futureJobsNum + "");
        }
        for (BaseItem item : (List<BaseItem>) items) {
            if (item.getType() == 13) {
                int pos = items.indexOf(item);
                MenuItem2 menuItem = (MenuItem2) item;
                if (Integer.parseInt(menuItem.getId()) == MenuOption.FutureOrders.getValue()) {
                    menuItem.setOpenOrders(futureJobsNum);
                    adapter.notifyItemChanged(pos);
                }
            }
        }
    }

    /**
     * Shows the badge only for a positive count, then puts nextJob at position 0 as a type-12
     * header. If the first row is not a header, the job is inserted in front. If a header is
     * already there, it is replaced only when isWithHeaderTitle is true and otherwise stays.
     * Example: [a, b, version] with a count of 2 becomes [job, a, b, version], and the badge reads
     * 2.
     */
    private void insertOrdersHeader(int futureJobsNum, Job nextJob, boolean isWithHeaderTitle) {
        binding.toolbar.badge.setVisibility(futureJobsNum > 0 ? View.VISIBLE : View.GONE);
        binding.toolbar.badge.setText(futureJobsNum > 0 ? futureJobsNum + "" : "");

        if (items.size() > 0 && ((BaseItem) items.get(0)).getType() != 12) {
            if (isWithHeaderTitle) {
                nextJob.setViewType(12);
                items.add(0, nextJob);
                adapter.notifyItemChanged(0);
                binding.drawerRecycler.scrollToPosition(0);
            } else {
                nextJob.setViewType(12);
                items.add(0, nextJob);
                adapter.notifyItemInserted(0);
                binding.drawerRecycler.scrollToPosition(0);
            }
        } else {
            if (isWithHeaderTitle) {
                // The old header is swapped for the new job, so only one header sits at position
                // 0.
                items.remove(0);
                nextJob.setViewType(12);
                items.add(0, nextJob);
                adapter.notifyItemChanged(0);
                binding.drawerRecycler.scrollToPosition(0);
            }
        }

        updateFutureOrdersBadge(futureJobsNum);
    }

    /**
     * Used when no search session is initialized: the screen goes home through
     * ActivityExit.finishToHome with false and is then finished.
     */
    protected void exitSearch() {
        ActivityExit.finishToHome(this, false);
        Logger.log("searchManager", "backToHomePage: ");
        finish();
    }

    /**
     * Keeps the drawer shut and hides the badge; showDrawerButton unlocks it again.
     */
    protected void lockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.toolbar.badge.setVisibility(View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the context so that view inflation in this screen passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Reached from MenuRouter for the version row (type 14) and from onVersionClick. The drawer is
     * closed before the exit confirmation is shown.
     */
    @Override
    public void onNavigateBack() {
        closeDrawer();
        showExitConfirmation();
    }

    protected void onDrawerStateChanged(boolean isOpen) {

    }

    @Override
    public void onProfileError(int code, String p1) {
        // The numeric code becomes the title string passed to onErrorMessage.
        hideProgressBar();
        onErrorMessage(String.valueOf(code), p1);
    }

    @Override
    public void onActivePayment(Job job) {
        // Hands the job to onItemOpened, which subclasses override; the base version does nothing.
        hideProgressBar();
        onItemOpened(job);
    }

    protected void onItemOpened(Job job) {
    }

    /**
     * Undoes hideCallButton and lockDrawer by making the toolbar action icon usable again and
     * unlocking the drawer.
     */
    protected void showDrawerButton() {
        binding.toolbar.actionIcon.setVisibility(View.VISIBLE);
        binding.toolbar.actionIcon.setEnabled(true);
        binding.toolbar.actionIcon.setClickable(true);
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public GenericPopup getSessionManager() {
        return sessionManager;
    }

    public MenuRouter getMenuRouter() {
        return menuRouter;
    }

    @Override
    public void showExitDialog() {
        // Called by MenuRouter when the config reports maintenance. The pending-action flag stays
        // true while the popup is shown, and either choice clears it: the first logs out and the
        // second exits the application.
        UserProfile.getInstance().setPendingAction(true);
        DialogHelper.showInfoPopup(this, new ActionDialog.TwoActionListener() {
            @Override
            public void onFirstAction() {
                UserProfile.getInstance().setPendingAction(false);
                ActivityExit.logout(BaseActivity2.this);
            }

            @Override
            public void onSecondAction() {
                UserProfile.getInstance().setPendingAction(false);
                ExitActivity.exitApplication(BaseActivity2.this);
            }
        });
    }

    @Override
    public void showToastError() {
        Toast.makeText(this, getString(ResourceIdsSecondary.genericError), Toast.LENGTH_LONG).show();
    }

    /**
     * Only asks UserProfile to refresh the user. onResume calls it while the app is in the
     * foreground.
     */
    public void clearSelection() {
        UserProfile.getInstance().refreshUser();
    }

    /**
     * The user counts as logged out while the SearchFlow singleton is not initialized. In that
     * case setContentView leaves through exitSearch on most screens.
     */
    protected boolean isLoggedOut() {
        return !SearchFlow.getInstance().isInitialized();
    }

    protected void hideCallButton() {
        binding.toolbar.actionIcon.setVisibility(View.GONE);
        binding.toolbar.actionIcon.setEnabled(false);
        binding.toolbar.actionIcon.setClickable(false);
    }

    protected void hideHeader() {
        // INVISIBLE keeps the toolbar's space in the layout, unlike GONE.
        binding.toolbar.toolbar.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows a title and a subtitle in the toolbar.
     */
    public void setTitles(String title, String subtitle) {
        binding.toolbar.titleView.setText(title);
        binding.toolbar.subtitleView.setText(subtitle);
    }

    @Override
    public void onProfileChanged() {
        // MenuRouter calls this when DisplayUtils.isVersionNewer, given the app version and the
        // minimum version in the config, returns true.
        DialogHelper.showSignOutPopup(this);
    }

    public boolean isOnline() {
        return app.isInBackground();
    }

    @Override
    public void onMenuItemClick(MenuItem2 item, int position) {
        // Only records the item and starts closing the drawer. The navigation itself runs from the
        // slide listener in setupRecycler once the drawer is almost shut.
        selectedItem = item;
        closeDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Compared by identity, so only this screen's own registration is removed.
        if (UserProfile.getInstance().getListener() == currentListener) {
            UserProfile.getInstance().setListener(null);
        }
    }

    @Override
    protected void onPause() {
        // Undoes what onResume registered. Clearing the last visited menu item lets MenuRouter
        // open that menu type again from the next screen.
        super.onPause();

        if (sessionManager.isCancelled() == false) {
            sessionManager.close();
        }

        NotificationRouter.getInstance().detach(this);

        SessionState.getInstance().setVisitPriceInfo(null);

        DeviceRegistrar.getInstance().setResetListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers this screen for notifications, device resets and router callbacks, and also
        // for profile callbacks unless it is a full-screen flow.
        NotificationRouter.getInstance().attach(this);
        NotificationRouter.getInstance().handleLastNotification(this);

        DeviceRegistrar.getInstance().setResetListener(this);

        // onStop clears the router listener, so it is set here again only when it is missing.
        if (menuRouter != null && menuRouter.getListener() == null) {
            menuRouter.setListener(this);
        }

        if (!isFullScreenScreen()) {
            UserProfile.getInstance().setListener(this);
            currentListener = UserProfile.getInstance().getListener();

            if (ProApp.getInstance().isInForeground()) {
                clearSelection();
            }

            // On a first run the menu config is requested from the server.
            if (SessionState.getInstance().isFirstRun()) {
                fetchConfig();
            }
        } else {
            UserProfile.getInstance().setListener(null);
        }

        // A MenuItem2 passed as the "menuType" extra is recorded as the last visited item, so
        // MenuRouter will not reopen that menu type from this screen.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("menuType")) {
            MenuItem2 menuItem = getIntent().getExtras().getParcelable("menuType");
            SessionState.getInstance().setVisitPriceInfo(menuItem);
        }

        if (!restored && UserProfile.getInstance().isLoggedIn()) {
            loadCachedItems(UserProfile.getInstance().getFutureJobsNum(), UserProfile.getInstance().getNextJob());
            restored = true;
        }
    }

    /**
     * Screens counted here never become the UserProfile listener in onResume.
     */
    private boolean isFullScreenScreen() {
        return persistent || this instanceof VerificationActivity || this instanceof SearchActivity || this instanceof OrderActivity || this instanceof PaymentActivity;
    }

    /**
     * Does nothing while the router is marked active (set for the screens listed in
     * applyScreenStyle) or before the config has cached menu items. Otherwise it unlocks the
     * drawer, places the cached items according to the current list size and then adds, replaces
     * or removes the next-job header. Example: [version] plus cached [a, b, c] becomes [a, b, c,
     * version]; with futureJobsNum 2, a non-null nextJob and no active job, the job is then
     * inserted at position 0.
     */
    public void loadCachedItems(int futureJobsNum, Job nextJob) {
        if (!menuRouter.isActive() && SessionState.getInstance().getItems() != null) {
            showDrawerButton();
            List menuItems = SessionState.getInstance().getItems();
            // With one row, only the version row is present, so the cached items go in front of
            // it; with two rows, they go after the first row.
            if (items.size() == 1) {
                items.addAll(0, menuItems);
            } else if (items.size() == 2) {
                items.addAll(1, menuItems);
            } else if (items.size() > 2) {
                // Keep the trailing version row and replace everything before it
                BaseItem version = (BaseItem) items.get(items.size() - 1);
                items.clear();
                items.addAll(menuItems);
                items.add(version);
            }
            adapter.notifyDataSetChanged();
            // An active job decides whether an existing header at position 0 is replaced (true) or
            // kept (false).
            if (futureJobsNum > 0 && nextJob != null) {
                if (UserProfile.getInstance().getActiveJob() == null) {
                    insertOrdersHeader(futureJobsNum, nextJob, false);
                } else {
                    insertOrdersHeader(futureJobsNum, nextJob, true);
                }
            } else {
                // With no upcoming jobs, or with no next job, any leftover header is removed and
                // the badge is cleared.
                if (items.size() > 0) {
                    binding.toolbar.badge.setVisibility(View.GONE);
                    binding.toolbar.badge.setText("");
                    if (((BaseItem) items.get(0)).getType() == 12) {
                        items.remove(0);
                        adapter.notifyItemRemoved(0);
                    }
                    updateFutureOrdersBadge(futureJobsNum);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the router's reference to this screen; onResume sets it again.
        if (menuRouter != null) {
            menuRouter.setListener(null);
        }
    }

    public void closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    public void onBackClicked() {
    }

    public void toggleDrawer() {
        // When the menu is cached, a tap either closes the open drawer or opens it and tells
        // subclasses through onDrawerStateChanged(true). Closing here does not call that hook with
        // false.
        if (SessionState.getInstance().getItems() == null) {
            // Menu not loaded yet: request the config instead of opening the drawer
            if (menuRouter != null) {
                menuRouter.fetchConfig();
            }
        } else {
            if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                handleBackPress();
                binding.drawerLayout.openDrawer(Gravity.LEFT);
                onDrawerStateChanged(true);
            }
        }
    }

    /**
     * Starts the list with only the version row and binds the adapter. It then either locks the
     * drawer and requests the config when nothing is cached, or merges the cached items right
     * away, passing counts of zero or below as 0.
     */
    protected void setupRecycler() {
        items = new ArrayList<>();

        ExtraDataItem versionItem = new ExtraDataItem();
        versionItem.setVersionCode(14);
        versionItem.getExtras().put("TITLE", getVersionTitle());
        items.add(versionItem);

        adapter = new MultiTypeListAdapter(items, getLayoutInflater(), this, null);
        binding.drawerRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.drawerRecycler.setAdapter(adapter);
        adapter.notifyItemRangeInserted(0, items.size());

        if (SessionState.getInstance().getItems() == null) {
            lockDrawer();
            if (menuRouter != null) {
                menuRouter.fetchConfig();
            }
        } else {
            if (UserProfile.getInstance().getFutureJobsNum() > 0) {
                loadCachedItems(UserProfile.getInstance().getFutureJobsNum(), UserProfile.getInstance().getNextJob());
            } else {
                loadCachedItems(0, UserProfile.getInstance().getNextJob());
            }
        }
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Run the pending menu action once the drawer has almost closed
                if (menuRouter != null && selectedItem != null) {
                    // 0.05 means the drawer is at most 5% open. The item is cleared right away, so
                    // later slide events do not navigate a second time.
                    if (slideOffset <= 0.05) {
                        menuRouter.onMenuItemClicked(BaseActivity2.this, selectedItem);
                        selectedItem = null;
                    }
                }
            }
        });
    }

    private void fetchConfig() {
        menuRouter.fetchConfig();
    }

    private String getVersionTitle() {
        // Combines the localized version label with a fixed version string, formatted with
        // Locale.ENGLISH.
        return "" + String.format(Locale.ENGLISH, "%s %s", getString(ResourceIdsSecondary.versionLabel), "5.53.1");
    }

    /**
     * Takes the subclass's content view, not a layout id, and places it in the content frame of
     * the drawer layout. Order matters: binding must exist before applyScreenStyle and
     * setupRecycler, and menuRouter before applyScreenStyle calls setActive. A logged-out user on
     * any screen other than search, verification, categories or pro profile is sent home, and the
     * method returns before setupRecycler.
     */
    @Override
    public void setContentView(View layoutResID) {
        binding = MainDrawerBinding.inflate(getLayoutInflater());
        super.setContentView(binding.getRoot());

        ViewGroup container = (ViewGroup) findViewById(IdRes.contentFrame);
        // Clearing the frame first keeps a repeated call from stacking content views.
        container.removeAllViews();
        container.addView(layoutResID);

        binding.toolbar.actionIcon.setOnClickListener(this::onMenuClick);
        binding.toolbar.backIcon.setOnClickListener(this::onBackClick);

        menuRouter = new MenuRouter(this);

        sessionManager = new GenericPopup(this);


        applyScreenStyle();

        if ("editProfile".equals(getIntent().getStringExtra("D"))) {
            refreshPending = false;
        }
        if (!(this instanceof SearchActivity) && !(this instanceof VerificationActivity) && !(this instanceof CategoriesActivity) && !(this instanceof ProProfileActivity)) {
            if (isLoggedOut()) {
                exitSearch();
                return;
            }
        }
        setupRecycler();
        onSetupExtras();
        if (UserProfile.getInstance().getFutureJobsNum() > 0) {
            loadCachedItems(UserProfile.getInstance().getFutureJobsNum(), UserProfile.getInstance().getNextJob());
        }
        // Setting restored here stops onResume from merging the same items a second time.
        if (UserProfile.getInstance().isLoggedIn()) {
            restored = true;
        }
    }

    protected void onSetupExtras() {

    }

    /**
     * Reads the optional "refreshUserDetails" boolean extra. The result is false when the extra is
     * absent or there are no extras.
     */
    public boolean shouldRefreshUser() {
        if (getIntent().getExtras() != null) {
            return getIntent().getExtras().getBoolean("refreshUserDetails", false);
        }
        return false;
    }

    private void onBackClick(View view) {
        onBackClicked();
    }

    private void onMenuClick(View view) {
        toggleDrawer();
    }

    /**
     * Verification screens get a white toolbar, and search screens that are not map screens get
     * another background color. Order, search results, search, payment and verification screens
     * mark the router active, which makes loadCachedItems skip them. They also keep the drawer
     * locked with the action icon hidden.
     */
    private void applyScreenStyle() {
        boolean isVerification = this instanceof VerificationActivity;
        if (isVerification) {
            binding.toolbar.toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (!(this instanceof MapActivity) && this instanceof SearchActivity) {
            binding.toolbar.toolbar.setBackgroundColor(Color.parseColor("#BFf6f6f6"));
        }

        if (this instanceof OrderActivity || this instanceof SearchResultsActivity || this instanceof SearchActivity || this instanceof PaymentActivity || isVerification) {
            menuRouter.setActive(true);
            lockDrawer();
            hideCallButton();
        }
    }

    @Override
    public void onJobsLoaded(int futureJobs, Job nextJob) {
        // Rebuilds the drawer from the cache using the upcoming job count and the next job this
        // callback supplies.
        hideProgressBar();
        refreshPending = true;
        loadCachedItems(futureJobs, nextJob);
    }

    @Override
    protected void onTokenReceived(String latestToken, String typeToken) {

    }

    @Override
    public void onActiveSearch() {
        // Forwarded to onRefreshRequested, which subclasses override.
        onRefreshRequested();
    }

    protected void onRefreshRequested() {

    }

    @Override
    public void onSecondaryAction(Job job) {
        // Handled like a menu tap: the job is stored and MenuRouter opens it by item type after
        // the drawer closes.
        selectedItem = job;
        closeDrawer();
    }

    @Override
    public void onPrimaryAction(Job job) {
        // Shows a call popup titled with the business name and carrying the pro's phone number.
        showAlert(this, job.getBusinessName(), job.getProPhoneNumber(), true);
    }


    @Override
    public void onVersionClick() {
        onNavigateBack();
    }

    @Override
    public void onItemsReady() {
        if (UserProfile.getInstance().getFutureJobsNum() > 0) {
            loadCachedItems(UserProfile.getInstance().getFutureJobsNum(), UserProfile.getInstance().getNextJob());
        } else {
            loadCachedItems(0, UserProfile.getInstance().getNextJob());
        }
    }

    @Override
    public void onPositionChanged(BaseItem item, int position) {

    }

    @Override
    public void onProfileBlocked() {
        PopupActions.showBlockingDialog(this, sessionManager);
    }

    public void showAlert(Activity activity, String title, String message, boolean isPhoneNumber) {
        DialogHelper.showCallPopup(activity, title, message, isPhoneNumber);
    }

    protected void onErrorMessage(String title, String message) {
        // Acts only when no network is available, in which case it logs out and finishes.
        // Otherwise this base class takes no action on the error.
        if (!isNetworkAvailable()) {
            logoutAndFinish(this);
        }
    }

    @Override
    public void onReset() {
        // DeviceRegistrar can reach this only while the screen is resumed, because onPause removes
        // the reset listener.
        DialogHelper.showVerificationRequiredPopup();
    }
}
