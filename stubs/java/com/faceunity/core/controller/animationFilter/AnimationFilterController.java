// Stand-in for FaceUnity core SDK (com.faceunity.core.controller.animationFilter.AnimationFilterController): the controller of the animation filter feature.
package com.faceunity.core.controller.animationFilter;

import com.faceunity.core.controller.BaseSingleController;

/**
 * Controller of the animation-filter feature; it keeps the parameters its model sets.
 */
public class AnimationFilterController extends BaseSingleController {
}
