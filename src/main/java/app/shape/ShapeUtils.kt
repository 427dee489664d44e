package app.shape

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * PILL corners make a square view a circle and a non-square view a capsule.
 */
fun applyCircleShape(imageView: ShapeableImageView) {
    val model = ShapeAppearanceModel.builder()
        .setAllCornerSizes(ShapeAppearanceModel.PILL)
        .build()
    imageView.shapeAppearanceModel = model
}

/**
 * Same pill corners as applyCircleShape, plus the extra setAllCorners(1, 0f) setting applied before them.
 */
fun applyCircleShapeWithSquareCorner(imageView: ShapeableImageView) {
    val model = ShapeAppearanceModel.builder()
        .setAllCorners(1, 0f)
        .setAllCornerSizes(ShapeAppearanceModel.PILL)
        .build()
    imageView.shapeAppearanceModel = model
}
