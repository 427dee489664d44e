// Stand-in for the FaceUnity demo module's beauty control panel (com.faceunity.ui.control): a plain
// container bound to a beauty data factory; nothing of its own is drawn.
package com.faceunity.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.faceunity.nama.data.FaceBeautyDataFactory;

public class FaceBeautyControlView extends LinearLayout {
    private FaceBeautyDataFactory dataFactory;

    public FaceBeautyControlView(Context context) {
        super(context);
    }

    public FaceBeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the panel to the factory whose parameters it edits. */
    public void O(FaceBeautyDataFactory dataFactory) {
        this.dataFactory = dataFactory;
    }

    /** Folds an open sub-menu away; the stand-in has none. */
    public void a0() {
    }
}
