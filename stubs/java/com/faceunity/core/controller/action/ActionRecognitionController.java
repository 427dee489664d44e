// Stand-in for FaceUnity core SDK (com.faceunity.core.controller.action.ActionRecognitionController): the controller of the action (gesture/pose) recognition feature.
package com.faceunity.core.controller.action;

import com.faceunity.core.controller.BaseSingleController;

/**
 * Controller of the action-recognition feature; it keeps the parameters its model sets.
 */
public class ActionRecognitionController extends BaseSingleController {
}
