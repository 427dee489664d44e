package app.faceunity.input

import com.faceunity.core.enumeration.FUExternalInputEnum

class ExternalInputEnumMap {
    companion object {
        /** Case number per input type, indexed by ordinal: image is 1, video is 2. */
        @JvmField
        val inputTypeCases = IntArray(FUExternalInputEnum.values().size)

        /** A second table with the same case numbers. */
        @JvmField
        val inputTypeCasesCopy: IntArray

        /**
         * Both tables are sized from values(), so every ordinal is a valid index; entries other
         * than image and video stay 0.
         */
        init {
            val image = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_IMAGE
            inputTypeCases[image.ordinal] = 1
            val video = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_VIDEO
            inputTypeCases[video.ordinal] = 2
            inputTypeCasesCopy = IntArray(FUExternalInputEnum.values().size)
            inputTypeCasesCopy[image.ordinal] = 1
            inputTypeCasesCopy[video.ordinal] = 2
        }
    }
}
