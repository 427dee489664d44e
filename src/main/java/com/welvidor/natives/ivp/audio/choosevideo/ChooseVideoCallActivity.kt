/*
 * Shows a list of video users from ChooseVideoViewModel and lets the user start a call or open a
 * random video match. Item taps either start a call through AudioViewModel after a permission
 * check or open the user's profile. The match button launches UserMatchingActivity. Observers feed
 * the list into the adapter, rebuild the match button text from the free-match result, and show a
 * recharge dialog when coins run short. The adapter's playAll, pauseAll and releaseAll calls
 * follow the activity's resume, pause and destroy callbacks.
 */
package com.welvidor.natives.ivp.audio.choosevideo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import app.dialog.showRechargeDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import app.ui.binding.ActivityChooseVideoCallBinding
import app.util.ScreenUtils
import util.noFastClick
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.welvidor.ivp.core.api.model.ChooseVideoBean
import com.welvidor.natives.ivp.audio.matching.UserMatchingActivity
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.common.MatchPriceViewModel
import com.welvidor.natives.ivp.profile.SocialProfileActivity
import com.welvidor.rongim.AudioViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseVideoCallActivity : app.inject.ChooseVideoCallActivityHiltBase() {

    private val chooseVideoViewModel by viewModels<ChooseVideoViewModel>()
    private val matchPriceViewModel by viewModels<MatchPriceViewModel>()
    private lateinit var binding: ActivityChooseVideoCallBinding
    private lateinit var rxPermissions: RxPermissions
    private var adapter: ChooseVideoAdapter? = null
    /**
     * Holds the last value from matchPriceViewModel.result. It stays false until the first result
     * arrives, so onResume will not refetch the price before then.
     */
    private var isFree = false
    /**
     * Set only when the match button launches matching. onResume clears it only after a refetch,
     * which needs isFree, so it can stay true while the offer is not free.
     */
    private var returningFromMatching = false

    private val audioViewModel by viewModels<AudioViewModel>()

    /**
     * Each later step reads binding, so setContentViewByDataBinding must already have run by the
     * time super.onCreate returns. rxPermissions is created here, before any click listener can
     * use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rxPermissions = RxPermissions(this)
        immersionBar()
        initView()
        initEvent()
        observeData()
        fetchVideoList()
        fetchMatchPrice()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.releaseAll()
    }

    override fun onPause() {
        super.onPause()
        adapter?.pauseAll()
    }

    /**
     * This also runs on the first resume, when the list may still be empty.
     */
    override fun onResume() {
        super.onResume()
        adapter?.playAll()
        // Back from a free match: the free offer may have been used up, so reload the price
        if (isFree && returningFromMatching) {
            fetchMatchPrice()
            returningFromMatching = false
        }
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityChooseVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initView() {
        initRecycler()
    }

    private fun initEvent() {
        binding.refreshButton.setOnClickListener {
            it.noFastClick {
                fetchVideoList()
            }
        }

        binding.matchButton.setOnClickListener {
            it.noFastClick {
                // Matching starts only inside the permission callback. The flag is set just before
                // the launch, so onResume knows a match screen was opened.
                checkVideoPermissions(rxPermissions, {
                    returningFromMatching = true
                    UserMatchingActivity.start(this, isVideoMatch = true)
                })
            }
        }
    }

    private fun observeData() {
        with(chooseVideoViewModel) {
            userListLiveData.observe(this@ChooseVideoCallActivity) {
                refreshVideoList(it)
            }
        }

        with(matchPriceViewModel) {
            result.observe(this@ChooseVideoCallActivity) {
                isFree = it
                updatePriceText(it)
            }
        }

        with(audioViewModel) {
            // Only a true value opens the dialog, and a false emission does nothing.
            insufficientCoin.observe(this@ChooseVideoCallActivity) {
                if (it) {
                    showRechargeDialog(this@ChooseVideoCallActivity)
                }
            }
        }
    }

    /**
     * The spacing is 3dp converted to pixels, so at a density of 2 it is 6px. The decoration
     * assumes two columns, and its third argument is false.
     */
    private fun initRecycler() {
        val spanCount = 2
        val spacing = ScreenUtils.dp2px(this, 3f)
        adapter = ChooseVideoAdapter().apply {
            setItemClickListener {
                checkVideoPermissions(rxPermissions, {
                    // The item click passes a value whose toString is used as the call target.
                    audioViewModel.startCall(it.toString(), true)
                })
            }
            setOnItemClickListener { view, position ->
                view.noFastClick {
                    // The position indexes the adapter's current data, so it refers to the list
                    // set by the most recent replaceAll.
                    SocialProfileActivity.start(
                            this@ChooseVideoCallActivity.context,
                            data[position].userId
                    )
                }
            }
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(
                    GridSpacingItemDecoration(
                            spanCount,
                            spacing,
                            false
                    )
            )
            adapter = this@ChooseVideoCallActivity.adapter
        }
    }


    private fun fetchVideoList() {
        chooseVideoViewModel.showNextPageOrLoad()
    }

    private fun fetchMatchPrice() {
        matchPriceViewModel.requestFreeMatch()
    }

    /**
     * Each new list first releases everything the adapter holds, then replaces the whole content
     * rather than appending to it.
     */
    private fun refreshVideoList(list: List<ChooseVideoBean>) {
        adapter?.releaseAll()
        setVideoList(list)
    }

    private fun setVideoList(list: List<ChooseVideoBean>) {
        adapter?.replaceAll(list)
    }

    private fun immersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.toolbar)
            .init()
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * The title is always coloured and sized at 18dp. When isFree is true, a newline is added and
     * lastLength marks where the second line starts. With the 4-character title plus the newline,
     * lastLength is 5, so the grey 9dp spans cover only positions 5 to the end.
     */
    private fun updatePriceText(isFree: Boolean) {
        SpannableStringBuilder("一键匹配").apply {
            setSpan(
                    ForegroundColorSpan(Color.parseColor("#F83D78")),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(AbsoluteSizeSpan(18, true), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isFree) {
                append('\n')
                val lastLength = length
                append("前1分钟免费，1分钟后5000金豆/分钟")
                setSpan(
                        ForegroundColorSpan(Color.parseColor("#A5A5A5")),
                        lastLength,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                        AbsoluteSizeSpan(9, true),
                        lastLength,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }.also {
            // The button text is rebuilt from scratch on every price result, so a false result
            // removes the second line.
            binding.matchButton.text = it
        }
    }

    companion object {
        /**
         * No extras are passed, so the screen always loads its own list and price.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseVideoCallActivity::class.java))
        }
    }
}
