/*
 * A square button that switches the app between its test and production settings. A click reads
 * the current mode from EnvironmentConfig and stores the opposite. It then labels the button,
 * points the agreement links at the current server, clears user data and opens login. Finally it
 * posts an exit event aimed at MainActivity and reinitialises the messaging client. The button
 * shows no text until its first click.
 */
package com.welvidor.natives.ivp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent;
import com.welvidor.natives.ivp.common.http.protocol.Server;
import com.welvidor.natives.ivp.mainpage.MainActivity;
import com.welvidor.rongim.config.RongIMGlobalManager;

import app.common.ActivityNavigator;
import core.EnvironmentConfig;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.scopes.ActivityScoped;

import javax.inject.Inject;

import app.request.AgreementUrls;

import app.auth.AppSettings;

import app.util.PreferenceStore;
import app.util.ScreenUtils;

import view.BaseFrameLayout;

@AndroidEntryPoint
@ActivityScoped
public class EnvironmentSwitcher extends BaseFrameLayout implements View.OnClickListener {

    public final Context context;
    /**
     * Holds only the value chosen by the last click; it is false until then and is not read from
     * EnvironmentConfig at construction.
     */
    public boolean isTestEnvironment;//是否为测试环境
    public Button button;

    /**
     * This field is injected after construction, so it is null until injection has run, and
     * onClick calls it last.
     */
    @Inject
    public RongIMGlobalManager rongIMGlobalManager;

    public EnvironmentSwitcher(Context context) {
        this(context, null);
    }

    public EnvironmentSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    public final void initView() {
        button = new Button(context);
        button.setBackgroundColor(Color.parseColor("#ccffffff"));
        button.setTextColor(Color.parseColor("#22000000"));
        button.setOnClickListener(this);
        button.setId(R.id.btn_environment_switcher);

        // Each side is 50 dp converted to pixels for this context's screen, so the button keeps
        // the same physical size on any screen density.
        int buttonSize = ScreenUtils.dpToPx(context, 50.0F);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        button.setLayoutParams(layoutParams);

        addView(button);
    }

    /**
     * 在测试环境与正式环境之间切换
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_environment_switcher) {
            // Switches from the environment the app is in, so a new instance turns it to the other.
            isTestEnvironment = !EnvironmentConfig.isTestEnvironment();
            PreferenceStore.getInstance().putInt("SP_KEY_LAST_PAYWAY", 1);

            // The new mode is saved here, before Server.getCurrentServer is read below, and the
            // same flag is copied into the share_data store.
            EnvironmentConfig.setTestEnvironment(context, isTestEnvironment);
            if (isTestEnvironment) {
                PreferenceStore.getStore("share_data").put("isTest", Boolean.TRUE);
                button.setText("测试");
            } else {
                PreferenceStore.getStore("share_data").put("isTest", Boolean.FALSE);
                button.setText("正式");
            }

            AgreementUrls.setServer(Server.getCurrentServer());

            AppSettings.clearUserData();

            ActivityNavigator.openLogin();

            ExitActivityEvent exitActivityEvent = new ExitActivityEvent();
            exitActivityEvent.setClazz(MainActivity.class);
            // The event carries MainActivity as its target class, and subscribers on the default
            // EventBus decide what to close.
            org.greenrobot.eventbus.EventBus.getDefault().post(exitActivityEvent);

            rongIMGlobalManager.reinit(context.getApplicationContext());
        }
    }

}
