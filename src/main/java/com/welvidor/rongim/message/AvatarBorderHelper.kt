/*
 * Picks an avatar border for an SVGAImageView from a level and a gender flag. Levels 1 to 5 set a
 * static drawable, and 6 to 13 decode an animated asset and play it on the same view. Level 0
 * passes resource id 0 instead of a border drawable.
 */
package com.welvidor.rongim.message

import com.welvidor.rongim.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGADrawable
import util.AppLog

/**
 * Decoding through the shared parser runs asynchronously, so the drawable is set and started only
 * in onComplete. On failure it just logs, and the view keeps whatever it showed before.
 */
fun playAvatarSvga(borderView: SVGAImageView, fileName: String) {
    SVGAParser.shareParser().decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            AppLog.i("play svga $fileName")
            val drawable = SVGADrawable(videoItem)
            borderView.setImageDrawable(drawable)
            borderView.startAnimation()
        }

        override fun onError() {
            AppLog.e("onError when play file $fileName")
        }
    })
}

fun showAvatarBorder(borderView: SVGAImageView, level: Int, isFemale: Boolean) {
    // Levels below 0 or above 13 match no branch, so the view is left unchanged.
    when (level) {
        0 -> borderView.setImageResource(0)
        // Levels share static art in pairs: 1 and 2 both use the lv1 drawable, and 3 and 4 both
        // use lv3.
        1, 2 -> borderView.setImageResource(if (isFemale) R.drawable.couple_avatar_lv1_female else R.drawable.couple_avatar_lv1_male)
        3, 4 -> borderView.setImageResource(if (isFemale) R.drawable.couple_avatar_lv3_female else R.drawable.couple_avatar_lv3_male)
        5 -> borderView.setImageResource(if (isFemale) R.drawable.couple_avatar_lv5_female else R.drawable.couple_avatar_lv5_male)
        // From level 6 up, each level has its own asset file, and the flag picks the female or
        // male version.
        6 -> playAvatarSvga(borderView, if (isFemale) "chat_svga_lv6_female.svga" else "chat_svga_lv6_male.svga")
        7 -> playAvatarSvga(borderView, if (isFemale) "chat_svga_lv7_female.svga" else "chat_svga_lv7_male.svga")
        8 -> playAvatarSvga(borderView, if (isFemale) "chat_svga_lv8_female.svga" else "chat_svga_lv8_male.svga")
        9 -> playAvatarSvga(borderView, if (isFemale) "chat_svga_lv9_female.svga" else "chat_svga_lv9_male.svga")
        10 -> playAvatarSvga(borderView, if (isFemale) "chat_svga_lv10_female.svga" else "chat_svga_lv10_male.svga")
        11 -> playAvatarSvga(borderView, if (isFemale) "chat_svga_lv11_female.svga" else "chat_svga_lv11_male.svga")
        12 -> playAvatarSvga(borderView, if (isFemale) "chat_svga_lv12_female.svga" else "chat_svga_lv12_male.svga")
        13 -> playAvatarSvga(borderView, if (isFemale) "chat_svga_lv13_female.svga" else "chat_svga_lv13_male.svga")
    }
}
