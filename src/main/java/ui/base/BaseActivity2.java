/*
 * Serves as the common base for activities. onCreate runs a fixed sequence of overridable hooks:
 * beforeOnCreate, orientation, optional EventBus registration, the content view from a layout id
 * or from setContentViewByBinding, the status bar, then initIntent, initView and initEvent.
 * onDestroy undoes the activity registry and EventBus steps. Subclasses also get a lazily added
 * loading overlay, login and balance prompt dialogs whose buttons route through onLoginClick and
 * onBalanceClick, and a connectivity receiver that is started on demand, stopped in every onPause,
 * and reports through onNetworkConnected and onNetworkDisconnected. The login prompts store a
 * request code that onLoginClick reads, and showBalanceDialog stores a room id that the reused
 * charge dialog's button reads.
 */
package ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import ui.CoreActivity;
import app.common.ActivityNavigator;
import app.common.ActivityVideoBinding;
import app.common.DialogUtils;
import app.common.DialogUtils2;
import app.common.KeyboardObserver;
import app.auth.AppSettings;
import app.image2.ImageUtils;
import app.im.UserSessionStore;
import statusbar.StatusBarUtils;
import app.util.ActivityChecker;
import app.util.Logger;
import app.util.ToastUtils;

import com.welvidor.ivp.core.data.User;
import com.welvidor.natives.ivp.sdk.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity2 extends CoreActivity {
    public Activity mContext;
    public Dialog chargeDialog;
    private String mChargeRoomId;
    /**
     * Request code saved by the login prompts. Its initial value of zero makes onLoginClick take
     * the plain login path.
     */
    private int mReqCode;
    private NetworkReceiver mConnReceiver;
    /**
     * Read once in onCreate, so setLandscape only has an effect if it is called before that, for
     * example from beforeOnCreate.
     */
    private boolean landscape;
    /**
     * Overlay added on demand by addLoadingLayout. It stays null for activities built without a
     * layout id, which keeps showLoading and hideLoading from doing anything there.
     */
    private View mLoadingLayout;
    private View mLoadingProgress;
    /**
     * Defaults to true. onCreate reads it right after initStatusBar, so unLightStatusBar must be
     * called by that point.
     */
    private boolean statusBarLightMode = true;
    /**
     * Updated only by the listener installed in addKeyboardListener, so it stays false until that
     * method is called.
     */
    public boolean keyboardShowing;

    /**
     * 设置横屏显示
     */
    public void setLandscape() {
        landscape = true;
    }

    /**
     * Places the overlay inside the layout root, which is the first child of the window's content
     * frame, or that root's single child when the root is a ScrollView or NestedScrollView. If the
     * content frame has no child yet, nothing is added and both loading fields stay null.
     */
    private void addLoadingLayout() {
        View decorView = getWindow().getDecorView();
        ViewGroup rootContentView = decorView.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) rootContentView.getChildAt(0);
        if (root instanceof ScrollView || root instanceof NestedScrollView) {
            root = (ViewGroup) root.getChildAt(0);
        }

        if (root != null) {
            mLoadingLayout = LayoutInflater.from(BaseActivity2.this)
                    .inflate(R.layout.layout_loading, root, false);
            root.addView(mLoadingLayout);
            mLoadingProgress = mLoadingLayout.findViewById(R.id.loading_progress);
        }
    }

    /**
     * Hook run before super.onCreate and before the orientation check, which makes it the place
     * where setLandscape takes effect.
     */
    public void beforeOnCreate() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        beforeOnCreate();
        super.onCreate(savedInstanceState);
        // Registers the activity in the shared ActivityChecker; onDestroy removes it again.
        ActivityChecker.getInstance().addActivity(this);
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Registration is guarded by isRegistered, so a repeated onCreate does not register twice.
        // useEventBus must return the same value in onDestroy for the matching unregister to
        // happen.
        if (useEventBus()) {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        mContext = this;
        // A positive layout id is used directly, while zero or a negative value defers to
        // setContentViewByBinding. Only the layout path later gets a loading overlay from
        // showLoading.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        } else {
            setContentViewByBinding();
        }
        initStatusBar();
        // White light-mode status bar is applied unless unLightStatusBar ran before this point,
        // for instance inside an overridden initStatusBar.
        if (statusBarLightMode) {
            StatusBarUtils.setLightMode(this);
            StatusBarUtils.setColor(this, 0xffffffff);
        }

        // The three hooks run after the content view exists and in this order, so initView can use
        // values read in initIntent.
        initIntent();
        initView();
        initEvent();
    }

    /**
     * Returns 0 to build the content view in setContentViewByBinding instead.
     */
    public int getLayoutId() {
        return 0;
    }

    public void setContentViewByBinding() {

    }

    public void initIntent() {

    }

    public void initView() {

    }

    public void initEvent() {

    }

    public boolean useEventBus() {
        return false;
    }

    public void showToast(String msg) {
        ToastUtils.showText(msg);
    }

    public void showToast(int res) {
        ToastUtils.showRes(res);
    }

    @Override
    public void setTitle(CharSequence title) {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any receiver started by startNetworkStateReceiver is unregistered here, so a subclass
        // that wants updates after resuming must start it again, for example from onResume.
        stopNetworkStateReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityChecker.getInstance().removeActivity(this);
        if (useEventBus()) {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
        ToastUtils.cancel();
    }

    public void loadImageFromUrl(ImageView imgView, String url) {
        loadImageFromUrl(imgView, url, false);
    }

    /**
     * Skips loading once the activity is finishing. The rounded flag picks which ImageUtils call
     * is used, and the two-argument overload passes false.
     */
    public void loadImageFromUrl(ImageView imgView, String url, boolean rounded) {
        if (mContext != null && !mContext.isFinishing()) {
            if (rounded) {
                ImageUtils.loadImageIfContextPresent(mContext, imgView, url);
            } else {
                ImageUtils.loadImageQuietly(mContext, imgView, url);
            }
        }
    }

    /**
     * Uses the same finishing check and the same choice by rounded, passing the drawable id to
     * ImageUtils for the fallback or placeholder variant.
     */
    public void loadImageFromUrl(ImageView imgView, String url, boolean rounded, int defualtDrawableId) {
        if (mContext != null && !mContext.isFinishing()) {
            if (rounded) {
                ImageUtils.loadImageWithFallback(mContext, imgView, url, defualtDrawableId);
            } else {
                ImageUtils.loadImageWithPlaceholderQuietly(mContext, imgView, url, defualtDrawableId);
            }
        }
    }

    public void startActivityFromIvp(String className) {
        Intent intent = new Intent();
        // The target must be a class of this app, because the package name comes from
        // getPackageName; className must be fully qualified.
        intent.setClassName(getPackageName(), className);
        startActivity(intent);
    }

    /**
     * Both prompts store reqCode for onLoginClick and differ only in which dialog helper shows the
     * confirm dialog.
     */
    public void showLiveLoginPromptDlg(int reqCode) {
        mReqCode = reqCode;
        showLiveLoginDialog();
    }

    public void showLoginPromptDlg(int reqCode) {
        mReqCode = reqCode;
        showLoginDialog();
    }


    public int getUid() {
        return UserSessionStore.getUid2();
    }

    public User getLoginUser() {
        return UserSessionStore.getCurrentUser();
    }

    public void doLogin() {
        ActivityNavigator.openLogin();
    }

    public void doPay(Activity activity, String roomId, int requestCode) {
        int userId = getUid();
        // A user id of zero or less counts as logged out and leads to the login screen; otherwise
        // the pay screen opens for roomId.
        if (userId <= 0) {
            doLogin();
        } else {
            ActivityVideoBinding.openPay(roomId);
        }
    }

    public void doLogin(int reqCode) {
        // Clears the stored user data before opening login, unlike the no-argument doLogin.
        AppSettings.clearUserData();
        ActivityNavigator.openLogin();
    }

    public void onLoginClick() {
        // For example, after showLoginPromptDlg(0) a tap opens login and keeps user data. After
        // showLoginPromptDlg(5), the tap clears user data first.
        if (mReqCode == 0) {
            doLogin();
        } else {
            doLogin(mReqCode);
        }
    }

    public void showLiveLoginDialog() {
        DialogUtils.showConfirmDialog(this, R.string.imi_login_prompt_dlg_msg,
                R.string.imi_login_prompt_dlg_now, R.string.imi_login_prompt_dlg_wait,
                (dialog, which) -> onLoginClick());
    }

    public void showLoginDialog() {
        DialogUtils2.showConfirmDialog(this, R.string.imi_login_prompt_dlg_msg,
                R.string.imi_login_prompt_dlg_now, R.string.imi_login_prompt_dlg_wait,
                (dialog, which) -> onLoginClick());
    }

    public void showLoading() {
        // Adds the overlay on first use, and only for layout-id activities. If adding was skipped
        // or found no root, mLoadingProgress is null and nothing is shown.
        if (getLayoutId() > 0 && mLoadingLayout == null) {
            addLoadingLayout();
        }
        if (mLoadingProgress != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            mLoadingProgress.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        // Does nothing until an overlay has been added by showLoading.
        if (mLoadingLayout != null && mLoadingProgress != null) {
            mLoadingLayout.setVisibility(View.GONE);
            mLoadingProgress.setVisibility(View.GONE);
        }
    }

    public void toggleLoading(boolean isBusy) {
        if (isBusy) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void showBalancePromtDlg(String roomId) {
        showBalanceDialog(roomId);
    }

    public void showBalanceDialog(String roomId) {
        // The dialog is created once and then reused. The click uses the roomId of the latest call.
        mChargeRoomId = roomId;
        // Only the first call builds the dialog; each later call just shows it again if it is
        // currently hidden.
        if (chargeDialog == null) {
            chargeDialog = DialogUtils2.showNonCancelableDialog(this, R.string.imi_const_tip_charge, R.string.imi_const_tip_yes,
                    (dialog, which) -> onBalanceClick(mChargeRoomId));
        } else if (!chargeDialog.isShowing()) {
            chargeDialog.show();
        }
    }

    public void onBalanceClick(String roomId) {
        ActivityVideoBinding.openCharge(roomId, 7);
    }

    public void onNetworkConnected() {
    }

    public void onNetworkDisconnected() {
    }

    public void unLightStatusBar() {
        statusBarLightMode = false;
    }

    public void initStatusBar() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity, and the item is still passed to super, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void startNetworkStateReceiver() {
        // Listens for the connectivity broadcast and handles it in NetworkReceiver. Pair it with
        // onPause, which unregisters the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mConnReceiver = new NetworkReceiver();
        registerReceiver(mConnReceiver, intentFilter);
    }

    private void stopNetworkStateReceiver() {
        if (mConnReceiver != null) {
            unregisterReceiver(mConnReceiver);
            // Nulling the field makes a second stop, or an onPause with no started receiver, do
            // nothing.
            mConnReceiver = null;
        }
    }

    public void onKeyboardShowing(boolean showing) {

    }

    public void addKeyboardListener() {
        // Keeps keyboardShowing in step with the keyboard and forwards each change to
        // onKeyboardShowing; the keyboard height passed on show is not kept.
        new KeyboardObserver(BaseActivity2.this).observe(new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                Logger.i("Keyboard hide");
                keyboardShowing = false;
                onKeyboardShowing(false);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                Logger.i("Keyboard shown");
                keyboardShowing = true;
                onKeyboardShowing(true);
            }
        });
    }


    public void clearBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        // popBackStack only enqueues a pop, so the count read on each iteration stays the same and
        // one pop is queued per entry present at the start.
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            manager.popBackStack();
        }
    }


    /**
     * Reports connectivity changes to onNetworkConnected / onNetworkDisconnected.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // Without a ConnectivityManager neither callback fires.
                if (connectivityManager != null) {
                    // On Android 10 and later the active network counts as connected when it has a
                    // cellular, Wi-Fi or Ethernet transport. Null capabilities, as when there is
                    // no active network, mean disconnected.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Network activeNetwork = connectivityManager.getActiveNetwork();
                        NetworkCapabilities networkCapabilities =
                                connectivityManager.getNetworkCapabilities(activeNetwork);
                        if (networkCapabilities == null) {
                            onNetworkDisconnected();
                        } else {
                            boolean hasCellular = networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_CELLULAR);
                            boolean hasWifi = networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_WIFI);
                            boolean hasEthernet = networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_ETHERNET);
                            Logger.i(hasCellular + ", " + hasWifi + ", " + hasEthernet);
                            if (hasCellular || hasWifi || hasEthernet) {
                                onNetworkConnected();
                            } else {
                                onNetworkDisconnected();
                            }
                        }
                    } else {
                        @SuppressWarnings("deprecation")
                        NetworkInfo mobNetInfo = connectivityManager
                                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        @SuppressWarnings("deprecation")
                        NetworkInfo wifiNetInfo = connectivityManager
                                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        // Disconnected is reported only when both the mobile and the Wi-Fi entries
                        // exist and neither is connected. If either entry is null, for example on
                        // a device without mobile data, the result is connected.
                        if ((mobNetInfo != null && !mobNetInfo.isConnected())
                                && (wifiNetInfo != null && !wifiNetInfo.isConnected())) {
                            onNetworkDisconnected();
                        } else {
                            onNetworkConnected();
                        }
                    }
                }
            }
        }

    }
}
