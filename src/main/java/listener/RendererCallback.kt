package listener

/**
 * Callback a renderer bound to the camera ([camera.CameraController.bindRenderer]) reports to.
 */
interface RendererCallback
