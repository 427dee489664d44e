/*
 * Screen that shows first-recharge prize info: a banner image, a description and a list of prizes.
 * onCreate sets up the list adapter and close actions, subscribes to the view model's prizeInfo,
 * and then asks it to load, and each delivered response fills all three parts of the screen. The
 * layout is inflated through the setContentViewByDataBinding override, which stores the binding
 * the other methods use.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivityFirstRechargePrizeBinding
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.FirstRechargePrizeResponse
import dagger.hilt.android.AndroidEntryPoint
import recharge.FirstRechargePrizeActivityBase
import recharge.FirstRechargePrizeAdapter

@AndroidEntryPoint
class FirstRechargePrizeActivity : FirstRechargePrizeActivityBase() {

    private val viewModel: FirstRechargePrizeViewModel by viewModels()
    private lateinit var prizeAdapter: FirstRechargePrizeAdapter

    private lateinit var binding: ActivityFirstRechargePrizeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initRecyclerView must come before the observer, since showPrizeInfo writes to
        // prizeAdapter; both it and initClickEvent need binding to be set already, or the lateinit
        // access throws.
        initRecyclerView()
        observePrizeInfo()
        initClickEvent()
        // Loading starts only after the observer is registered, so the first response goes to the
        // adapter that is already in place.
        viewModel.loadPrizeInfo()
    }

    override fun setContentViewByDataBinding() {
        super.setContentViewByDataBinding()
        // The binding is inflated here and its root becomes the content view, so binding holds the
        // views that are on screen.
        binding = ActivityFirstRechargePrizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initClickEvent() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        prizeAdapter = FirstRechargePrizeAdapter()
        binding.prizeList.adapter = prizeAdapter
    }

    private fun observePrizeInfo() {
        viewModel.prizeInfo.observe(this) {
            showPrizeInfo(it)
        }
    }

    private fun showPrizeInfo(response: FirstRechargePrizeResponse) {
        ImageUtils.loadImageQuietly(context, binding.banner, response.banner)
        binding.descText.text = response.desc
        // Each response replaces the whole prize list rather than appending to it.
        prizeAdapter.replaceAll(response.list)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FirstRechargePrizeActivity::class.java))
        }
    }
}
