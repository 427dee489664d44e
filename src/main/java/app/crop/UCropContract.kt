/*
 * Wraps the uCrop screen as an activity-result contract. The input pair gives the source image URI
 * first and the destination URI second, and the result is the cropped image's URI, or null when
 * cropping did not finish.
 */
package app.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.yalantis.ucrop.UCrop
import androidx.activity.result.contract.ActivityResultContract

class UCropContract : ActivityResultContract<Pair<Uri, Uri>, Uri?>() {
    override fun createIntent(context: Context, input: Pair<Uri, Uri>): Intent {
        return UCrop.of(input.first, input.second).withOptions(
            UCrop.Options().apply {
                setHideBottomControls(true)
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                setStatusBarColor(Color.BLACK)
                setToolbarColor(Color.BLACK)
                setToolbarWidgetColor(Color.WHITE)
            },
        ).withAspectRatio(
            1.58f,
            1f,
        ).withMaxResultSize(
            1080,
            683,
        ).getIntent(context)
    }

    /**
     * Returns null on cancel, on any other non-OK code, or when there is no result intent.
     * Otherwise it reads the output URI that uCrop stored in the intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            UCrop.getOutput(intent)
        } else {
            null
        }
    }
}
