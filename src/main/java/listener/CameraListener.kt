package listener

/**
 * Listener a camera view ([camera.ViewLifecycle.setListener]) reports its camera events to.
 */
interface CameraListener
