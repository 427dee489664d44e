package cameradata

/**
 * What is known of the open camera; a [camera.CameraController] hands it out (null before the
 * camera is open).
 */
class CameraInfo
