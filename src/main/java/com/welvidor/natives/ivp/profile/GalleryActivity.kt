/*
 * Shows one host's gallery and opens a full-screen pager on a tapped item. onCreate reads the
 * hostId and nickname extras and sets the title. It observes the view model's galleryData and then
 * asks it to load that host. Each emitted list goes to showImages, which installs a fresh adapter.
 */
package com.welvidor.natives.ivp.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import viewbinding.ActivityGalleryBinding
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import profile.GalleryAdapter
import profile.GalleryViewModel

class GalleryActivity : BaseActivity() {

    private lateinit var binding: ActivityGalleryBinding
    private lateinit var viewModel: GalleryViewModel

    /**
     * A new adapter replaces the old one on every emission, so earlier click listeners are dropped
     * with it.
     */
    private fun showImages(list: ArrayList<GalleryUiModel>) {
        val adapter = GalleryAdapter()
        binding.recyclerView.adapter = adapter
        adapter.replaceAll(list)
        adapter.setOnItemClickListener { _, i ->
            // Locate the clicked item in the full list to open the pager at it
            var pageIndex = 0
            // Matches by data class equality across the whole list, and the last match wins. For
            // [A, B, A], tapping either A gives pageIndex 2; with no match it stays 0.
            list.forEachIndexed { index, galleryEntity ->
                if (galleryEntity == adapter.data[i]) pageIndex = index
            }
            GalleryPagerActivity.start(context, "", pageIndex, list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = intent.getStringExtra("nickname")
        // A missing extra becomes 0, which is then passed to loadGallery.
        val hostId = intent.getIntExtra("hostId", 0)

        viewModel = ViewModelProvider(this).get(GalleryViewModel::class.java)
        binding.closeButton.setOnClickListener { finish() }
        binding.titleView.text = getString(R.string.gallery_title, title)
        viewModel.galleryData.observe(this, Observer {
            showImages(it)
        })
        viewModel.loadGallery(hostId)
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery)
    }

    companion object {
        fun start(context: Context, hostId: Int, nickname: String) {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra("hostId", hostId)
            intent.putExtra("nickname", nickname)
            context.startActivity(intent)
        }
    }
}
