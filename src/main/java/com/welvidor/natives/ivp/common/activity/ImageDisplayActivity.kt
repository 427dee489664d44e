/*
 * Shows one photo at full screen width on a black status bar and plays a shared-element transition
 * from the launching screen. onCreate sets up the transitions and reads the URL and optional size
 * from the intent. It then sizes the view and loads the image with Glide, resizing again from the
 * decoded image.
 */
package com.welvidor.natives.ivp.common.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.welvidor.natives.ivp.base.BaseActivity
import databinding.ActivityImageDisplayBinding
import statusbar.StatusBarUtils
import app.util.ScreenUtils
import app.util.createProgressDrawable

class ImageDisplayActivity : BaseActivity() {

    private lateinit var binding: ActivityImageDisplayBinding
    private var photoUrl: String? = null
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    /**
     * Intent extra keys; width and height are optional and default to 0.
     */
    companion object {
        const val PHOTO_EXTRA = "photo"
        const val WIDTH_EXTRA = "width"
        const val HEIGHT_EXTRA = "height"
        const val TRANSITION_NAME = "transition_name"
    }

    override fun initStatusBar() {
        unLightStatusBar()
        StatusBarUtils.init(this)
        StatusBarUtils.setColor(this, Color.BLACK)
    }

    /**
     * ChangeBounds animates the view's size and position and ChangeImageTransform animates its
     * image matrix; the same set runs on enter and exit.
     */
    private fun setupSharedElementTransition() {
        val window = getWindow()
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        val transitionSet = TransitionSet()
        transitionSet.addTransition(ChangeBounds())
        transitionSet.addTransition(ChangeImageTransform())
        window.setSharedElementEnterTransition(transitionSet)
        window.setSharedElementExitTransition(transitionSet)
    }

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate because Window.requestFeature must be called before any
        // content is added.
        setupSharedElementTransition()
        super.onCreate(bundle)
        intent?.let {
            photoUrl = it.getStringExtra(PHOTO_EXTRA)
            imageWidth = it.getIntExtra(WIDTH_EXTRA, 0)
            imageHeight = it.getIntExtra(HEIGHT_EXTRA, 0)
        }
        // binding is read here, so it must already be set by setContentViewByDataBinding during
        // super.onCreate.
        ViewCompat.setTransitionName(binding.photoView, TRANSITION_NAME)
        adjustImageHeight()
        loadImage()
        binding.closeView.setOnClickListener { supportFinishAfterTransition() }
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityImageDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Reserves the final height before loading. Example: a screen width of 1080 with extras
     * 800x1200 gives 1080 * 1.5 = 1620. If either extra is 0, the layout is left unchanged.
     */
    private fun adjustImageHeight() {
        if (imageWidth > 0 && imageHeight > 0) {
            val lp = binding.photoView.layoutParams as ConstraintLayout.LayoutParams
            lp.width = ScreenUtils.getScreenWidth(context)
            lp.height = (lp.width * (imageHeight.toFloat() / imageWidth)).toInt()
            binding.photoView.layoutParams = lp
        }
    }

    private fun loadImage() {
        // Without a URL nothing loads and no progress spinner is shown.
        val url = photoUrl ?: return
        val progressDrawable = createProgressDrawable(context, Color.WHITE)
        progressDrawable.start()
        // RESOURCE caches the decoded image, SIZE_ORIGINAL keeps the source pixel size, and
        // dontAnimate skips Glide's fade.
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .dontAnimate()
            .placeholder(progressDrawable)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // 根据原始尺寸重新设置 ImageView 宽高
                    val lp = binding.photoView.layoutParams as ConstraintLayout.LayoutParams
                    lp.width = ScreenUtils.getScreenWidth(context)
                    lp.height = (lp.width * (resource.intrinsicHeight.toFloat() / resource.intrinsicWidth)).toInt()
                    binding.photoView.layoutParams = lp
                    binding.photoView.setImageDrawable(resource)
                }

                // Left empty, so the view keeps its last drawable when Glide clears the target.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
