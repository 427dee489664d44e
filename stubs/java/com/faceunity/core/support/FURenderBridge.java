// Stand-in for FaceUnity core SDK (com.faceunity.core.support.FURenderBridge): the single bridge that hands out the feature controllers.
package com.faceunity.core.support;

import com.faceunity.core.controller.action.ActionRecognitionController;
import com.faceunity.core.controller.animationFilter.AnimationFilterController;

/**
 * One bridge per process, reached through {@code FURenderBridge.E.a()}; it owns one controller
 * per feature.
 */
public class FURenderBridge {
    public static final Companion E = new Companion();

    private static volatile FURenderBridge instance;

    private final AnimationFilterController animationFilterController = new AnimationFilterController();

    private final ActionRecognitionController actionRecognitionController = new ActionRecognitionController();

    private FURenderBridge() {
    }

    /** The animation-filter controller. */
    public AnimationFilterController t() {
        return animationFilterController;
    }

    /** The action-recognition controller. */
    public ActionRecognitionController s() {
        return actionRecognitionController;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The process-wide bridge, made on first use. */
        public FURenderBridge a() {
            if (instance == null) {
                synchronized (FURenderBridge.class) {
                    if (instance == null) {
                        instance = new FURenderBridge();
                    }
                }
            }
            return instance;
        }
    }
}
