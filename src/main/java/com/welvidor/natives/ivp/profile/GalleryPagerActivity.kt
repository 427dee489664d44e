/*
 * Shows a list of gallery items full screen in a swipeable pager that starts at a given page. The
 * beforeOnCreate hook sets a black status bar. onCreate reads the title, the start index and the
 * list from the intent extras. It then builds a GalleryPagerAdapter on the support fragment
 * manager, and the toolbar's navigation button closes the screen.
 */
package com.welvidor.natives.ivp.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import binding.ActivityGalleryPagerBinding
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.sdk.R
import profile.GalleryPagerAdapter
import statusbar.StatusBarUtils

class GalleryPagerActivity : BaseActivity() {

    private lateinit var binding: ActivityGalleryPagerBinding

    private var pageIndex = 0
    private var galleryList: ArrayList<GalleryUiModel>? = null
    override fun beforeOnCreate() {
        super.beforeOnCreate()
        unLightStatusBar()
        StatusBarUtils.setColor(this, Color.BLACK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(intent?.getStringExtra(EXTRA_TITLE))
        // If the intent or the extra is missing, the start page falls back to 0.
        pageIndex = intent?.getIntExtra(EXTRA_PAGE_INDEX, 0) ?: 0
        galleryList = intent?.getParcelableArrayListExtra(EXTRA_GALLERY_LIST)

        // This local shadows the field, so the code below uses a non-null list. If the extra is
        // missing, it throws and the screen fails to open.
        val galleryList = galleryList ?: throw IllegalArgumentException("must parse galleryList as argument")
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.viewPager.adapter = GalleryPagerAdapter(
            supportFragmentManager,
            galleryList
        )
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(pageIndex, false)
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_pager)
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_PAGE_INDEX = "page_index"
        const val EXTRA_GALLERY_LIST = "gallery_list"

        /**
         * pageIndex has a default, but list comes after it, so omitting pageIndex requires list as
         * a named argument.
         */
        fun start(
            context: Context,
            title: String,
            pageIndex: Int = 0,
            list: ArrayList<GalleryUiModel>,
        ) {
            context.startActivity(
                Intent(
                    context,
                    GalleryPagerActivity::class.java
                )
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_PAGE_INDEX, pageIndex)
                    .putParcelableArrayListExtra(EXTRA_GALLERY_LIST, list)
            )
        }
    }
}
