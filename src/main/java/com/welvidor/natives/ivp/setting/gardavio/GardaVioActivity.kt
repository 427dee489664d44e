/*
 * Shows a settings screen with two checkboxes for hiding recharge and gift entries on the message
 * wall. The view model supplies the stored choices through LiveData, which sets the checkboxes,
 * and each user toggle is passed back to the view model.
 */
package com.welvidor.natives.ivp.setting.gardavio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import gardavio.hilt.GardaVioHiltActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.GardaVioBinding

@AndroidEntryPoint
class GardaVioActivity : GardaVioHiltActivity() {

    private val viewModel: GardaVioViewModel by viewModels()

    private lateinit var binding: GardaVioBinding

    /**
     * initView, observeState and initEvent all read binding, so setContentViewByDataBinding must
     * have run before them or the lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeState()
        initEvent()
    }

    override fun setContentViewByDataBinding() {
        binding = GardaVioBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        viewModel.loadHideMessageWallState()
    }

    fun observeState() {
        // While the screen is active, the observer runs for the current value and each later
        // change.
        viewModel.rechargeHidden.observe(this) { hide ->
            binding.hideWallRecharge.checkBox.isChecked = hide
        }
        viewModel.giftHidden.observe(this) { hide ->
            binding.hideWallGift.checkBox.isChecked = hide
        }
    }

    private fun initEvent() {
        // The checkbox is set here as well as by the observer.
        binding.hideWallRecharge.onCheckedChange = { _, checked ->
            binding.hideWallRecharge.checkBox.isChecked = checked
            viewModel.toggleHideMessageWallRecharge(hide = checked)
        }

        binding.hideWallGift.onCheckedChange = { _, checked ->
            binding.hideWallGift.checkBox.isChecked = checked
            viewModel.toggleHideMessageWallGift(hide = checked)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GardaVioActivity::class.java))
        }
    }
}
