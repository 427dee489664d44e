package app.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object ImageUtils {

    /**
     * 计算inSampleSize，用于压缩图片
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int,
    ): Int {
        // 源图片的宽度
        val width: Int = options.outWidth
        val height: Int = options.outHeight
        var inSampleSize = 1
        // Sampling only starts when the source is larger than requested in either dimension;
        // otherwise 1 keeps the full size.
        if (height > reqHeight || width > reqWidth) {
            // 取源图片宽高的一半
            val widthRatio: Int = width / 2
            val heightRatio: Int = height / 2
            // Doubles while both halved sides divided by the sample still reach the request, so
            // the result is a power of two. Example: a 4000x3000 source with a 1000x750 request
            // gives 4, decoding at 1000x750.
            while (heightRatio / inSampleSize >= reqHeight
                && widthRatio / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 根据计算的inSampleSize，得到压缩后图片
     *
     * @param resources
     * @param resId
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    fun decodeSampledBitmap(
        resources: Resources?,
        resId: Int,
        reqWidth: Int,
        reqHeight: Int,
    ): Bitmap? {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This pass only fills outWidth and outHeight and allocates no pixels.
        BitmapFactory.decodeResource(resources, resId, options)
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false
        // inJustDecodeBounds must be reset above, or this call would also return no bitmap.
        return BitmapFactory.decodeResource(resources, resId, options)
    }

    /**
     * 将argb格式转换为yuv420sp格式(是NV21也是颜色空间Y, Cb and Cr的组合，其中色度子采样为4:2:0。)
     *
     * @param yuv420sp yuv420NV21格式的字节数据
     * @param argb     argb格式的字节数据
     * @param width    图片宽度
     * @param height   图片高度
     */
    fun argbToYuv420sp(yuv420sp: ByteArray, argb: IntArray, width: Int, height: Int) {
        // yuv420sp needs at least frameSize * 3 / 2 bytes: a full Y plane, then interleaved VU at
        // quarter resolution. argb needs at least frameSize entries.
        val frameSize: Int = width * height

        var a: Int
        var r: Int
        var g: Int
        var b: Int
        var y: Int
        var u: Int
        var v: Int
        var index = 0
        var yIndex = 0
        var uvIndex = frameSize
        for (j in 0 until height) {
            for (i in 0 until width) {
                // a is not used obviously
                a = argb[index] and -0x1000000 shr 24
                // Masks are applied before shifting because infix calls evaluate left to right.
                r = argb[index] and 0xff0000 shr 16
                g = argb[index] and 0xff00 shr 8
                b = argb[index] and 0xff shr 0

                // well known RGB to YUV algorithm
                y = (66 * r + 129 * g + 25 * b + 128 shr 8) + 16
                u = (-38 * r - 74 * g + 112 * b + 128 shr 8) + 128
                v = (112 * r - 94 * g - 18 * b + 128 shr 8) + 128

                // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
                //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every other
                //    pixel AND every other scanline.
                // Y darstellen
                yuv420sp[yIndex++] = (if (y < 0) 0 else if (y > 255) 255 else y).toByte()

                // VU 只在偶数行采样
                if (j % 2 == 0) {

                    // 偶数下标的像素才写入 VU
                    if (index % 2 == 0) {
                        // 先写 V，再写 U
                        yuv420sp[uvIndex++] =
                            (if (v < 0) 0 else if (v > 255) 255 else v).toByte()
                        // V is written before U, as NV21 requires; the reverse order would be
                        // NV12.
                        yuv420sp[uvIndex++] =
                            (if (u < 0) 0 else if (u > 255) 255 else u).toByte()
                    }
                }
                index++
            }
        }
    }

}
