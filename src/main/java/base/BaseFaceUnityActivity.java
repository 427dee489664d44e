package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.faceunity.core.renderer.CameraRenderer;
import com.welvidor.natives.ivp.R;

import ui.base.BaseActivity2;

/**
 * Base of the beauty screens: a top bar (back, save), the camera preview with its renderer and a
 * container holding the subclass's control panel (getLayoutResId). The subclass loads its data in
 * initViewModel, saves in saveBeautySettings and frees its data in onRelease.
 */
public abstract class BaseFaceUnityActivity extends BaseActivity2 {

    public View topView;
    public View controlContainer;
    public CameraRenderer cameraRenderer;

    /** How the preview is shown. */
    public abstract int getViewMode();

    /** The control panel laid under the preview. */
    public abstract int getLayoutResId();

    public abstract void saveBeautySettings();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_face_unity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        cameraRenderer = new CameraRenderer();
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public void initView() {
        super.initView();
        topView = findViewById(R.id.face_unity_top_bar);
        findViewById(R.id.face_unity_back).setOnClickListener(v -> finish());
        findViewById(R.id.face_unity_save).setOnClickListener(v -> saveBeautySettings());
        FrameLayout container = findViewById(R.id.face_unity_control_container);
        controlContainer = LayoutInflater.from(this).inflate(getLayoutResId(), container, false);
        container.addView(controlContainer);
    }

    public void initViewModel() {
    }

    public void onRelease() {
    }

    @Override
    public void onDestroy() {
        onRelease();
        super.onDestroy();
    }
}
