package render

/**
 * The renderer a [camera.CameraController] draws its preview frames into (bindRenderer).
 */
interface PageCounter
