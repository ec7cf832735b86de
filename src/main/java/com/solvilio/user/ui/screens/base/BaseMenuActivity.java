/*
 * Hosts a screen inside a shared layout that has a toolbar and a left drawer menu, and keeps that
 * menu in step with the session's menu types and the pending push messages. setContentView
 * inflates the subclass layout into flContent, binds the views, creates the MenuManager and
 * SideMenuHelper, and then builds the menu list through setupMenu and updateMenu. menuItems is one
 * list object shared with MenuAdapter, holding a type-12 push header, the menu types and the
 * type-14 version entry. onResume registers this activity with the event, update and push
 * managers, and onPause, onStop and onDestroy undo those registrations.
 */
package com.solvilio.user.ui.screens.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.solvilio.user.ui.adapters.MenuAdapter;
import com.solvilio.user.ui.customViews.DrawerMenuItemView;
import com.solvilio.user.ui.customViews.DrawerMenuOpenJobView;
import com.solvilio.user.ui.customViews.DrawerMenuVersionView;
import com.solvilio.user.ui.customViews.customDialogViews.DialogYesNo;
import com.solvilio.user.ui.customViews.SideMenuHelper;
import com.solvilio.user.ui.screens.ExitActivity;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.mapScreen.MapActivity;
import com.solvilio.user.ui.screens.orderScreen.OrderActivity;
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity;
import com.solvilio.user.ui.screens.proProfileScreen.ProProfileActivity;
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;
import com.solvilio.user.ui.screens.verificationScreen.VerificationActivity;
import com.solvilio.user.utils.ProApp;
import com.solvilio.user.utils.AppUtils;
import com.solvilio.user.utils.listeners.BaseListener;
import com.solvilio.user.utils.NavigationHelper;
import com.solvilio.user.utils.AppLog;
import com.solvilio.user.utils.ContactUtils;

import app.core.base.model.menu.entities.MenuType;
import app.core.base.model.menu.entities.PushMessage;
import app.core.base.data.managers.ProSessionManager;
import app.core.base.data.managers.AppUpdateManager;
import app.core.base.data.managers.EventManager;
import app.core.base.data.managers.NetworkManager;
import app.core.base.data.managers.PushMessageManager;
import app.core.base.data.menu.GenericMenuEntry;
import app.core.base.data.menu.MenuActions;
import app.core.base.data.menu.MenuEntry;
import app.core.base.data.menu.MenuTypeId;

import el.habayit.ltd.pro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseMenuActivity
        extends BaseActivity
        implements MenuManagerListener, BaseListener, DrawerMenuOpenJobView.Listener, DrawerMenuVersionView.Listener,
        DrawerMenuItemView.Listener, PushMessageManager.Listener, AppUpdateManager.Listener {

    /**
     * When menuHidden is true, shouldHideMenu returns true for any subclass, and onResume then
     * keeps the push listener off.
     */
    protected boolean
            menuEnabled,
            inDrawerMode,
            toolbarLocked,
            menuHidden;
    protected boolean keepMenuOpen = false;
    protected SideMenuHelper sideMenuHelper;
    public String lastMenuId = "0";
    private final String className = this.getClass().getSimpleName();

    @BindView
    NavigationView navigationView;
    @BindView
    DrawerLayout drawerLayout;
    @BindView
    RecyclerView rvMenu;
    @BindView
    FrameLayout flContent;
    @BindView
    Toolbar toolbar;
    @BindView
    FrameLayout btnMenuContainer;
    @BindView
    ImageView btnMenu;
    @BindView
    TextView tvBadge;
    @BindView
    TextView tvQa;

    protected MenuAdapter menuAdapter;
    private MenuManager menuManager;
    private List<MenuEntry> menuItems;
    /**
     * Set to true each time onBadgeUpdated refreshes the menu, and reset to false when the screen
     * opens with the editProfile extra.
     */
    private boolean userDetailsDirty;
    /**
     * Entry chosen in the drawer. It waits until the drawer callback in setupMenu sees a slide
     * offset of 0.05 or less, is opened there, and is then cleared.
     */
    private MenuEntry pendingMenuItem;
    protected MenuActions.Listener menuListener;
    protected boolean wasPaused = false;
    /**
     * The push listener that this activity registered in onResume, compared again in onDestroy.
     */
    private PushMessageManager.Listener
            savedListener;
    /**
     * Makes onResume rebuild the menu from loaded push messages at most once per activity
     * instance. setContentView sets it early if the messages were already loaded at that point.
     */
    private boolean menuRestored;

    /**
     * Sets toolbar colours per screen, and for the order, search results, search, payment and
     * verification screens shuts the menu off. It must run after menuManager is created, because
     * it calls setDisabled on it.
     */
    private void configureToolbarForScreen() {
        if (this instanceof VerificationActivity) {
            toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (this instanceof MapActivity) {
        } else if (this instanceof SearchActivity) {
            toolbar.setBackgroundColor(Color.parseColor("#BFf6f6f6"));
        }
        if (this instanceof OrderActivity || this instanceof SearchResultsActivity || this instanceof SearchActivity
                || this instanceof PaymentActivity || this instanceof VerificationActivity) {
            // Disabling here makes updateMenu return before it reaches unlockDrawer, so these
            // screens keep the drawer locked and the button hidden.
            menuManager.setDisabled(true);
            lockDrawer();
            hideMenuButton();
        }
    }

    /**
     * onResume uses this to decide whether this screen listens for push messages; menuHidden
     * overrides the screen type.
     */
    private boolean shouldHideMenu() {
        if (menuHidden) return true;
        return this instanceof VerificationActivity || this instanceof SearchActivity
                || this instanceof OrderActivity || this instanceof PaymentActivity;
    }

    private void refreshUserMenu() {
        menuManager.loadMenu();
    }

    /**
     * Label for the version entry that setupMenu places in the list.
     */
    private String getVersionText() {
        return String.format(Locale.ENGLISH, "%s %s", getString(R.string.displayVersion), "5.50.01");
    }

    /**
     * Writes the count onto the toolbar badge only when it is positive. It then sets that count on
     * each type-13 entry whose id matches FutureOrders and refreshes only that row. Example: i = 3
     * shows "3" and sets badge 3 on the matching row.
     */
    private void updateFutureOrdersBadge(int i) {
        if (i > 0) {
            tvBadge.setText(i + "");
        }
        for (MenuEntry mi : menuItems) {
            if (mi.getType() == 13) {
                int index = menuItems.indexOf(mi);
                MenuType item = (MenuType) mi;

                // The id of each type-13 entry must parse as an integer, or parseInt throws.
                if (Integer.parseInt(item.getId()) == MenuTypeId.FutureOrders.getValue()) {
                    item.setBadge(i);
                    menuAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Shows the toolbar badge with n when n is positive, and otherwise hides and blanks it. It
     * then puts pushMessage as a type-12 header at index 0 and passes the same count on to the
     * future-orders badge. The flag z is true when updateMenu finds a message already displayed.
     */
    private void setBadgeAndHeader(int n, PushMessage pushMessage, boolean z) {
        tvBadge.setVisibility(n > 0
                ? View.VISIBLE
                : View.GONE);
        tvBadge.setText(n > 0 ? n + "" : "");

        // If the first entry is not yet a header, the message is inserted in front of it. If a
        // header is already there, it is replaced only when z is true and left unchanged when z is
        // false.
        if (menuItems.size() > 0 && menuItems.get(0).getType() != 12) {
            if (z) {
                pushMessage.setType(12);
                menuItems.add(0, pushMessage);
                menuAdapter.notifyItemChanged(0);
                rvMenu.o1(0);
            } else {
                pushMessage.setType(12);
                menuItems.add(0, pushMessage);
                menuAdapter.notifyItemInserted(0);
                rvMenu.o1(0);
            }
        } else if (z) {
            menuItems.remove(0);
            pushMessage.setType(12);
            menuItems.add(0, pushMessage);
            menuAdapter.notifyItemChanged(0);
            rvMenu.o1(0);
        }
        updateFutureOrdersBadge(n);
    }

    @Override
    public void refreshAfterUpdate() {

        // Reached through onRefresh; the drawer is closed before reloadScreen runs.
        closeDrawer();
        reloadScreen();

    }

    /**
     * Sends the user home through NavigationHelper and finishes this activity. setContentView
     * calls this to leave network-bound screens when there is no connection.
     */
    protected void returnToHome() {
        NavigationHelper.goHome(this, false);
        AppLog.log("searchManager", "backToHomePage: ");
        finish();


    }

    @Override
    public void onMenuEntrySelected(MenuType menuItem, int index) {
        pendingMenuItem = menuItem; //Store menuType. MenuType will handled after menu close.
        closeDrawer();
    }

    /**
     * Also hides the toolbar badge. unlockDrawer does not show it again; updateMenu and
     * setBadgeAndHeader decide its visibility later.
     */
    protected void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvBadge.setVisibility(View.GONE);
    }

    @Override
    public void onSessionExpired() {
        AppUtils.handleSessionExpired();
    }

    /**
     * Shows and re-enables the menu button as well as unlocking the drawer. updateMenu calls this
     * each time it proceeds with menu types available.
     */
    protected void unlockDrawer() {
        btnMenuContainer.setVisibility(View.VISIBLE);
        btnMenuContainer.setEnabled(true);
        btnMenuContainer.setClickable(true);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public SideMenuHelper getSideMenuHelper() {
        return sideMenuHelper;
    }

    public MenuManager getMenuManager() {
        return menuManager;
    }

    /**
     * Drops the push messages held by PushMessageManager; onResume calls this when the app reports
     * a new session.
     */
    public void clearMenuState() {
        PushMessageManager.getInstance().clearMessages();
    }

    /**
     * True when NetworkManager reports no connection. setContentView uses it to send most screens
     * home.
     */
    protected boolean isNetworkUnavailable() {
        return !NetworkManager.getInstance().isConnected();
    }

    protected void hideMenuButton() {
        btnMenuContainer.setVisibility(View.GONE);
        btnMenuContainer.setEnabled(false);
        btnMenuContainer.setClickable(false);
    }

    @Override
    public void onMenuItemClicked(PushMessage menuItem) {
        // Push-message entries take the same deferred path as menu types: they are stored in
        // pendingMenuItem and opened from the drawer callback.
        pendingMenuItem = menuItem;
        closeDrawer();
    }

    protected void hideToolbar() {
        toolbar.setVisibility(View.INVISIBLE);
    }

    public boolean isSessionActive() {
        return (sessionState.isActive());
    }

    @Override
    public void onItemChosen(PushMessage item) {
        hideProgress();
        onItemPicked(item);
    }

    /**
     * Acts only when the C check on Gravity.LEFT passes; onMenuClick uses the same guard before
     * its own d call.
     */
    public void closeDrawer() {
        if (drawerLayout.C(Gravity.LEFT)) {
            drawerLayout.d(Gravity.LEFT);
        }
    }

    @Override
    public void onLogoutRequested() {
        // The flag stays set while the exit dialog is open and is cleared on either choice before
        // the screen exits or continues.
        PushMessageManager.getInstance().setLogoutDialogShown(true);

        AppUtils.showExitDialog(BaseMenuActivity.this, new DialogYesNo.YesNoListener() {
            @Override
            public void onClose() {
                PushMessageManager.getInstance().setLogoutDialogShown(false);

                ExitActivity.exit(BaseMenuActivity.this);
            }

            @Override
            public void onContinue() {
                PushMessageManager.getInstance().setLogoutDialogShown(false);

                NavigationHelper.continueInApp(BaseMenuActivity.this);
            }
        });
    }

    /**
     * Starts a new list holding only the version entry and attaches a new adapter over that same
     * list object, so later edits to menuItems plus notify calls are what change the drawer.
     * Without session menu types it locks the drawer and asks the menu manager to load them.
     * Otherwise it calls updateMenu with the current push count, or with 0 when there are no
     * messages.
     */
    protected void setupMenu() {
        //Clean Menu Items
        menuItems = new ArrayList<>();
        // Insert version menu item.
        GenericMenuEntry versionItem = new GenericMenuEntry();
        versionItem.setType(14);
        versionItem.getData().put("TITLE", getVersionText());
        menuItems.add(versionItem);

        menuAdapter = new MenuAdapter(menuItems, getLayoutInflater(), this, null);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.notifyItemRangeInserted(0, menuItems.size());

        if (ProSessionManager.getInstance().getMenuTypes() == null) {
            lockDrawer();

            if (menuManager != null) {
                menuManager.loadMenu();
            }
        } else if (PushMessageManager.getInstance().getMessageCount() > 0) {
            updateMenu(
                    PushMessageManager.getInstance().getMessageCount(),
                    PushMessageManager.getInstance().getLastMessage());
        } else {
            updateMenu(0, PushMessageManager.getInstance().getLastMessage());
        }
        drawerLayout.a(new DrawerLayout.d_2() {
            @Override
            public void b(View drawerView, float slideOffset) {
                // Opens the selected entry once the drawer is almost closed
                if (menuManager != null
                        && pendingMenuItem != null
                        && slideOffset <= 0.05) {
                    // pendingMenuItem is cleared right after it is opened, so each selection opens
                    // at most once even if b is called repeatedly during one slide.
                    menuManager.openMenuEntry(BaseMenuActivity.this, pendingMenuItem);
                    pendingMenuItem = null;
                }
            }

            @Override
            public void c(View drawerView) {

            }

            @Override
            public void d(View drawerView) {

            }

            @Override
            public void a(int newState) {

            }
        });
    }

    /**
     * Reads the refreshUserDetails flag from the launching intent; returns false when there are no
     * extras or the key is absent.
     */
    public boolean hasRefreshExtra() {
        if (getIntent().getExtras() != null)
            return getIntent().getExtras().getBoolean("refreshUserDetails", false);
        else return false;
    }

    /**
     * Delegates to AppUtils.share; shareItem calls it with the push message title and body and
     * isShare set to true.
     */
    public void startActivityWithDefaults(Activity activity, String title, String text, boolean isShare) {
        AppUtils.share(activity, title, text, isShare);
    }

    /**
     * Shows the shared error dialog only when none is already showing, so repeated errors do not
     * stack dialogs.
     */
    protected void showErrorMessage(final String errorCode, final String errorMessage) {

        if (!isErrorDialogShowing())
            showErrorDialog(BaseMenuActivity.this);
    }

    /**
     * Empty hook for subclasses; onItemChosen calls it after hiding progress.
     */
    protected void onItemPicked(PushMessage item) {
    }

    /**
     * Empty hook; onMenuClick calls it with true after the drawer's opening call.
     */
    protected void setMenuVisible(boolean visible) {
    }

    @Override
    public void showNotYetArrived() {
        Toast.makeText(this, getString(R.string.not_yet_arrived_message), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context baseContext = f.a.a.a.g_2.b(newBase);
        super.attachBaseContext(baseContext);
    }

    /**
     * Merges the session's menu types into menuItems around the existing entries, then updates the
     * badge and header. It returns without any change when the menu manager is disabled or no menu
     * types exist.
     */
    public void updateMenu(int number, PushMessage pushMessage) {
        if (menuManager.isDisabled()) return;
        if (ProSessionManager.getInstance().getMenuTypes() == null) return;

        unlockDrawer();
        List<MenuType> updatedMenu = ProSessionManager.getInstance().getMenuTypes();
        // With one entry, the version entry from setupMenu, the types go in front of it; with two
        // entries they go in at index 1, after the current first entry.
        if (menuItems.size() == 1) {
            menuItems.addAll(0, updatedMenu);
        } else if (menuItems.size() == 2) {
            menuItems.addAll(1, updatedMenu);
        } else if (menuItems.size() > 2) {
            // Longer lists are rebuilt: only the last entry is kept and added back after the new
            // types, which drops any header. Example: [header, A, B, version] with new types [A,
            // B, C] becomes [A, B, C, version].
            MenuEntry mi = menuItems.get(
                    menuItems.size() - 1);
            menuItems.clear();

            menuItems.addAll(updatedMenu);
            menuItems.add(mi);
        }

        menuAdapter.notifyDataSetChanged();

        // A positive count with a message goes to setBadgeAndHeader, which replaces an existing
        // header only when PushMessageManager already has a displayed message.
        if (number > 0 && pushMessage != null) {
            if (PushMessageManager.getInstance().getDisplayedMessage() == null)
                setBadgeAndHeader(number, pushMessage, false);
            else
                setBadgeAndHeader(number, pushMessage, true);
        } else {
            // Otherwise the badge is cleared and a leading header is removed. After the rebuild in
            // the longer-list case, no header is left to remove.
            if (menuItems.size() > 0) {
                tvBadge.setVisibility(View.GONE);
                tvBadge.setText("");
                if (menuItems.get(0).getType() == 12) {
                    menuItems.remove(0);
                    menuAdapter.notifyItemRemoved(0);
                }
                updateFutureOrdersBadge(number);
            }
        }
    }

    @Override
    public void onErrorReceived(int errorCode, String errorMessage) {
        hideProgress();
        showErrorMessage(String.valueOf(errorCode),
                errorMessage);
    }

    @Override
    public void onRefresh() {
        refreshAfterUpdate();
    }

    /**
     * Marks the user details as changed and rebuilds the menu, using the future-orders count as
     * the badge number.
     */
    @Override
    public void onBadgeUpdated(int maxFutureOrdersBadge, PushMessage msg) {

        hideProgress();
        userDetailsDirty = true;
        updateMenu(maxFutureOrdersBadge, msg);

    }

    @Override
    public void showUpdateDialog() {

        AppUtils.showUpdateDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The global listener is cleared only if it is still this activity, so a listener set
        // later by another screen is kept.
        if (PushMessageManager.getInstance().getListener() == savedListener) {
            PushMessageManager.getInstance().setListener(null);
        }
    }

    /**
     * Empty hook that setContentView runs after setupMenu, so subclasses see a menu list that is
     * already built.
     */
    protected void onScreenReady() {
    }

    /**
     * Empty hook reached from onRetryClicked.
     */
    protected void onRetryRequested() {
    }

    /**
     * Before menu types exist, a tap only asks the menu manager to load them. Once they exist, the
     * tap takes one of two branches; the second hides the button and calls setMenuVisible(true).
     */
    @OnClick(R.id.btnMenuContainer)
    public void onMenuClick() {
        if (ProSessionManager.getInstance().getMenuTypes() == null) {
            if (menuManager != null) {
                menuManager.loadMenu();
            }
        } else {
            if (drawerLayout.C(Gravity.LEFT)) {
                drawerLayout.d(Gravity.LEFT);
            } else {
                hideMenuButtonOnOpen();
                drawerLayout.J(Gravity.LEFT);
                setMenuVisible(true);
            }
        }
    }

    @Override
    protected void onLoginFailed(String phone, String password) {
    }

    @OnClick(R.id.ivLogo)
    public void onLogoClick() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The isReleased check means a pause never releases the helper twice.
        if (!sideMenuHelper.isReleased())
            sideMenuHelper.release();

        EventManager.getInstance().removeListener(this);

        // The selected menu type is cleared here and set again in onResume from the menuType
        // intent extra, so it is held only while the screen is resumed.
        ProSessionManager.getInstance().setSelectedMenuType(null);
        AppUpdateManager.getInstance().setListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventManager.getInstance().addListener(this);
        EventManager.getInstance().setCurrentActivity(this);

        AppUpdateManager.getInstance().setListener(this);

        // onStop clears the activity on the menu manager and this restores it; an activity that is
        // already set is not replaced.
        if (menuManager != null && menuManager.getActivity() == null)
            menuManager.setActivity(this);

        // Screens that hide the menu set the push listener to null instead of registering.
        if (!shouldHideMenu()) {
            PushMessageManager.getInstance().setListener(this);
            savedListener = PushMessageManager.getInstance().getListener();
            // A new session starts by clearing the stored push messages.
            if (ProApp.getInstance().isNewSession())
                clearMenuState();

            if (ProSessionManager.getInstance().isRefreshRequired()) {
                refreshUserMenu();
            }
        } else {
            PushMessageManager.getInstance().setListener(null);
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("menuType")) {
            MenuType mt = getIntent().getExtras().getParcelable("menuType");
            ProSessionManager.getInstance().setSelectedMenuType(mt);
        }
        // One-time rebuild for the case where the push messages finished loading after
        // setContentView ran.
        if (!menuRestored && PushMessageManager.getInstance().isLoaded()) {
            updateMenu(PushMessageManager.getInstance().getMessageCount(), PushMessageManager.getInstance().getLastMessage());
            menuRestored = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the reattach in onResume.
        if (menuManager != null) menuManager.setActivity(null);
    }

    @Override
    public void onUserDataChanged() {
        // Same dispatch as setupMenu: the current count when it is positive, otherwise 0, with the
        // last message passed either way.
        if (PushMessageManager.getInstance().getMessageCount() > 0) {
            updateMenu(
                    PushMessageManager.getInstance().getMessageCount(),
                    PushMessageManager.getInstance().getLastMessage());
        } else {
            updateMenu(0, PushMessageManager.getInstance().getLastMessage());
        }
    }

    /**
     * Uses activity_base as the content view and inflates the requested layout into its flContent,
     * so every screen shares the toolbar and the drawer.
     */
    @Override
    public void setContentView(int layoutResID) {
        //Insert Toolbar and Base menu
        super.setContentView(R.layout.activity_base);

        ViewGroup baseActivity = (ViewGroup) findViewById(R.id.flContent);
        LayoutInflater.from(this).inflate(layoutResID, baseActivity, true);
        // Binding must come after both inflations, because every bound id has to exist in the
        // combined hierarchy.
        ButterKnife.bind(this);
        // Created before configureToolbarForScreen, which calls setDisabled on it.
        menuManager = new MenuManager(this);
        sideMenuHelper = new SideMenuHelper(this);
        configureToolbarForScreen();

        // A "D" extra equal to editProfile resets userDetailsDirty.
        String res = getIntent().getStringExtra("D");
        if ("editProfile".equals(res)) {
            userDetailsDirty = false;

        }

        // Screens other than search, verification, categories and profile go home when offline,
        // returning before setupMenu and onScreenReady run.
        if (!(this instanceof SearchActivity)
                && !(this instanceof VerificationActivity)
                && !(this instanceof CategoriesActivity)
                && !(this instanceof ProProfileActivity)
                && isNetworkUnavailable()) {
            returnToHome();
            return;
        }

        setupMenu();
        onScreenReady();

        // When there are messages, updateMenu runs a second time here, after onScreenReady.
        if (PushMessageManager.getInstance().getMessageCount() > 0) {
            updateMenu(
                    PushMessageManager.getInstance().getMessageCount(),
                    PushMessageManager.getInstance().getLastMessage());
        }
        // Marks the menu as restored so onResume skips its own rebuild when the messages were
        // loaded before this point.
        if (PushMessageManager.getInstance().isLoaded()) {
            menuRestored = true;
        }
    }

    @Override
    public void onContactSupport() {

        ContactUtils.contactSupport(BaseMenuActivity.this, this.sideMenuHelper);
    }

    @Override
    public void shareItem(PushMessage item) {

        startActivityWithDefaults(BaseMenuActivity.this, item.getTitle(), item.getBody(), true);
    }

    @Override
    public void onMenuItemAdded(MenuEntry item, int position) {
    }

    @Override
    public void onRetryClicked() {
        onRetryRequested();
    }
}
