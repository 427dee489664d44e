/*
 * Provides a base for fragments. When getLayoutId is nonzero, onCreateView inflates that layout,
 * registers with EventBus if asked and then calls afterCreateView. Otherwise it leaves view
 * creation to the parent class, and setBindingRoot lets such subclasses record their root.
 * onViewCreated marks viewCreated and runs initData, initUi, initView and initEvent in that order.
 * A loading overlay is added into rootView on demand, and small helpers expose the session user,
 * login state and keyboard utilities.
 */
package ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.FragmentBase;
import app.im.UserSessionStore;
import keyboard.KeyboardUtils;
import app.util.Logger;

import com.welvidor.ivp.core.data.User;
import com.welvidor.natives.ivp.sdk.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends FragmentBase {
    /**
     * Static, so it holds the simple class name of whichever fragment of this type attached most
     * recently.
     */
    public static String simpleClassName;
    public Context context;
    public View rootView;
    public View loadingLayout;
    public View loadingProgress;
    /**
     * Becomes true in onViewCreated and is not reset anywhere in this class.
     */
    public boolean viewCreated;

    private void inflateLoadingLayout(View root) {
        // Expects a ViewGroup root. When that root is a ScrollView, the overlay goes into its
        // single child instead.
        ViewGroup realRoot = (ViewGroup) root;
        if (root instanceof ScrollView) {
            realRoot = (ViewGroup) ((ScrollView) root).getChildAt(0);
        }
        loadingLayout = LayoutInflater.from(context).inflate(R.layout.layout_loading, realRoot, false);
        // add to the bottom
        realRoot.addView(loadingLayout);
        loadingProgress = loadingLayout.findViewById(R.id.loading_progress);
    }

    private void addLoadingLayout() {
        // Without a ViewGroup root, for example when a binding subclass never called
        // setBindingRoot, this only logs an error and loadingProgress stays null.
        if (rootView instanceof ViewGroup) {
            inflateLoadingLayout(rootView);
        } else {
            Logger.e("root null");
        }
    }

    public void showLoading() {
        // Because loadingLayout stays null after a failed add, every call retries until rootView
        // is a ViewGroup.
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

    public void toggleLoading(boolean isBusy) {
        if (isBusy) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        simpleClassName = getClass().getSimpleName();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            rootView = inflater.inflate(layoutId, container, false);
            // Registers with EventBus only on the layout-id path. Fragments that build their view
            // otherwise are not registered here, although onDestroyView still unregisters any
            // registration.
            if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            afterCreateView();
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    public void afterCreateView() {
    }

    public void setBindingRoot(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * @return You can return 0 to build view by binding object, or return a valid layout id to use R.layout.abc.
     */
    @LayoutRes
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before the hooks run so that they already see it as true.
        viewCreated = true;
        initData();
        initUi();
        initView(view);
        initEvent();
    }

    public void initUi() {

    }

    public void initData() {

    }

    public void initEvent() {

    }

    public void initView(View view) {

    }


    public boolean isLoggedIn() {
        // A uid of zero or below counts as logged out.
        return getUid() > 0;
    }

    public int getUid() {
        return UserSessionStore.getUid2();
    }

    public User getUser() {
        return UserSessionStore.getCurrentUser();
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public boolean useEventBus() {
        return false;
    }

    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(view);
    }

    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view);
    }
}
