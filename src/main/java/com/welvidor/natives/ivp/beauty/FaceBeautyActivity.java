/*
 * Shows the face-beauty editing screen over a camera preview, loading saved beauty parameters from
 * BeautySettingViewModel and saving edits back through it. initViewModel registers observers and
 * then requests the config. When parameters arrive, onDataLoaded builds a FaceBeautyDataFactory
 * and binds it to the control view. saveBeautySettings gathers the factory's current values plus
 * the filter settings into a map for the view model, and a true save result closes the screen. The
 * data factory is null until the first load, so saving and release check it before use.
 */
package com.welvidor.natives.ivp.beauty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.faceunity.core.renderer.CameraRenderer;
import com.faceunity.nama.data.FaceBeautyDataFactory;
import com.faceunity.ui.control.FaceBeautyControlView;
import com.gyf.immersionbar.ImmersionBar;
import com.welvidor.ivp.core.api.model.FaceUParamsResponse;
import com.welvidor.natives.ivp.R;

import java.util.HashMap;
import java.util.Map;

import app.common2.ConsumableEvent;

import base.BaseFaceUnityActivity;

public class FaceBeautyActivity extends BaseFaceUnityActivity {

    public static final String TAG = "FaceBeautyActivity";

    public FaceBeautyControlView controlView;
    public FaceBeautyDataFactory dataFactory;
    public BeautySettingViewModel viewModel;
    /**
     * Both flags must be true for onResume to rebind the data factory. dataReady becomes true once
     * parameters have loaded.
     */
    public boolean needsResume = false;
    public boolean dataReady = false;

    /**
     * Receives callbacks from the data factory. The boolean callback is forwarded to the camera
     * renderer's b method through getCameraRenderer, and the int callback is ignored.
     */
    public FaceBeautyDataFactory.c_2 beautyListener =
            new FaceBeautyDataFactory.c_2() {
                @Override
                public void b(int res) {
                }

                @Override
                public void a(boolean enable) {
                    getCameraRenderer(FaceBeautyActivity.this).b(enable);
                }
            };

    @Override
    public int getViewMode() {
        return 1;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FaceBeautyActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_control_face_beauty;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast runs after super.initView and throws ClassCastException if controlContainer is
        // not a FaceBeautyControlView.
        controlView = (FaceBeautyControlView) controlContainer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(topView)
                .init();
    }

    @Override
    public void onResume() {
        // Rebinding waits until data has loaded, because dataFactory is null before that. Clearing
        // the flag makes each request rebind only once.
        if (needsResume && dataReady) {
            controlView.O(dataFactory);
            needsResume = false;
        }
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Forwards each touch that reaches the activity to the control view's a0 before the
        // default handling.
        controlView.a0();
        return super.onTouchEvent(event);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = new ViewModelProvider(this).get(BeautySettingViewModel.class);
        // The observers are registered before getFaceUConfig, so the loaded parameters and save
        // results reach this activity.
        viewModel.getFaceUParams().observe(this, this::onDataLoaded);
        viewModel.getSaveCompletedEvent().observe(this, this::onSaveResult);
        viewModel.getFaceUConfig();
    }

    private void onDataLoaded(FaceUParamsResponse faceUParams) {
        Log.d(TAG, "initData: " + faceUParams);
        dataReady = true;
        dataFactory = new FaceBeautyDataFactory(beautyListener, faceUParams);
        controlView.O(dataFactory);
    }

    private void onSaveResult(ConsumableEvent consumed) {
        // A null or false result leaves the screen open, and only a true result finishes it.
        Boolean saved = (Boolean) consumed.consume();
        if (saved != null && saved) {
            finish();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // dataFactory is null if parameters never loaded, so v is only called on a factory that
        // was built.
        if (dataFactory != null) {
            dataFactory.v();
        }
    }

    @Override
    public void saveBeautySettings() {
        // Nothing is saved before the parameters have loaded.
        if (dataFactory == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Each map entry becomes a key in params holding its current getValue result. The two
        // filter fields are added afterwards from the static h and overwrite any keys with the
        // same names.
        for (Map.Entry<String, FaceBeautyDataFactory.b_2> entry : dataFactory.e.entrySet()) {
            params.put(entry.getKey(), entry.getValue().getValue());
        }
        params.put("filter_name", FaceBeautyDataFactory.h.X());
        params.put("filter_intensity", FaceBeautyDataFactory.h.W());
        viewModel.saveConfig(params);
    }

    /**
     * Static accessor that lets the anonymous beautyListener reach cameraRenderer.
     */
    public static CameraRenderer getCameraRenderer(FaceBeautyActivity activity) {
        return activity.cameraRenderer;
    }
}
