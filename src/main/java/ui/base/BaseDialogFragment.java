/*
 * Supplies a base for dialog fragments. onCreateView sets up the dialog window with no title and
 * with touch-outside cancelling taken from canceledOnTouchOutside. It then runs prepareView,
 * inflates getLayoutId when that is nonzero, and registers with EventBus if asked. onViewCreated
 * then calls initData, initView and initEvent in that order. onStart sizes and places the window
 * according to getDialogGravity, onDismiss notifies an optional DismissListener, and a loading
 * overlay is added into rootView the first time showLoading is called.
 */
package ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.DialogFragmentBase;
import app.util.ScreenUtils;
import app.util.Logger;

import com.welvidor.natives.ivp.sdk.R;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

import app.im.UserSessionStore;

public abstract class BaseDialogFragment extends DialogFragmentBase {
    /**
     * Applied only in onCreateView, so changing it after the view is created does not affect the
     * current dialog.
     */
    public boolean canceledOnTouchOutside = true;//点击外部是否可以关闭dialog
    /**
     * Set in onAttach and used for inflating the overlay and for reading the screen width.
     */
    public Context context;
    /**
     * Set by onCreateView from getLayoutId. A subclass returning a layout id of zero must assign
     * it itself, for example in prepareView, or onCreateView returns null.
     */
    public View rootView;
    public DismissListener dismissListener;
    public View loadingLayout;
    public View loadingProgress;

    public int getDialogGravity() {
        return Gravity.NO_GRAVITY;
    }

    /**
     * You can force special theme style always.
     *
     * @return Dialog theme style.
     */
    public int getThemeResId() {
        // Zero is passed to setStyle in onCreate, which then picks the default theme for
        // STYLE_NO_TITLE.
        return 0;
    }

    public void initData() {

    }

    public boolean useEventBus() {
        return false;
    }

    public void initEvent() {

    }

    public void initView(View view) {
    }

    @Override
    public void onAttach(@NotNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getThemeResId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requests the window feature before any content is added, which is why this step comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Logger.log("onCreateView: " + canceledOnTouchOutside);
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        prepareView();
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Registration is guarded by isRegistered. onDestroyView unregisters whenever the fragment
        // is registered, regardless of useEventBus.
        if (useEventBus()) {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Called before the layout is inflated.
     */
    public void prepareView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener runs after the framework's own dismiss handling.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // An embedded dialog fragment (added to a container, as the chat's gift panel is) has no dialog.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            int gravity = getDialogGravity();
            // Only CENTER and BOTTOM change the layout. The default NO_GRAVITY and any other value
            // keep the window's size and position, with only the zero padding and the transparent
            // background applied.
            switch (gravity) {
                case Gravity.CENTER:
                    // CENTER makes the window screen-wide and full-height and lets the content lay
                    // out behind the status bar.
                    window.setLayout(ScreenUtils.getScreenWidth(context),
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                    View decorView = window.getDecorView();
                    int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    decorView.setSystemUiVisibility(uiOptions);
                    break;
                case Gravity.BOTTOM:
                    // BOTTOM keeps the current height, widens the window to the screen width, pins
                    // it to the bottom and applies the imi_MobUserDialog_anim window animations.
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = ScreenUtils.getScreenWidth(context);
                    lp.gravity = Gravity.BOTTOM;
                    window.setAttributes(lp);
                    window.setWindowAnimations(R.style.imi_MobUserDialog_anim);
                    break;
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView(view);
        initEvent();
    }

    /**
     * You can set setCanceledOnTouchOutside in default onCreateView().
     * If you override onCreateView(), call setCanceledOnTouchOutside AFTER getDialog().requestWindowFeature(NO_TITLE).
     */
    public void setTouchOutsideCancelable(boolean cancelable) {
        canceledOnTouchOutside = cancelable;
    }

    public int getUid() {
        return UserSessionStore.getUid2();
    }

    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Queues removal of this instance before super.show adds it. commitAllowingStateLoss keeps
        // the removal from throwing if the manager's state is already saved.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(this).commitAllowingStateLoss();
        super.show(manager, tag);
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public final void addLoadingLayout() {
        // Works only for a ViewGroup root. A ScrollView is stepped into because it holds a single
        // child. The view is appended as the last child, so it draws over its siblings.
        if (rootView instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) rootView;
            if (rootView instanceof ScrollView) {
                root = (ViewGroup) ((ScrollView) rootView).getChildAt(0);
            }

            loadingLayout = LayoutInflater.from(context).inflate(R.layout.layout_loading, root, false);
            root.addView(loadingLayout);
            loadingProgress = loadingLayout.findViewById(R.id.loading_progress);
        }
    }

    public void showLoading() {
        // Builds the overlay on first use. When rootView is not a ViewGroup, nothing is added and
        // loadingProgress stays null, so the next call tries again.
        if (loadingLayout == null) {
            addLoadingLayout();
        }
        if (loadingProgress != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
