/*
 * Shows the outcome of opening one red packet: a sender header from the RedPacketInfo passed in
 * the Intent, a status line for the current user, a claimed-versus-total summary, and the list of
 * grabbers. start puts two extras on the Intent, and initIntent must read them before
 * loadGrabResult uses redPacketInfo.unisn. loadGrabResult posts that id to the audio service and
 * maps the reply. It then hands the reply to showGrabResult, which fills the status, the summary
 * and the adapter. When the activity is destroyed, it posts a GrabSuccessEvent through EventBus,
 * but only if it was launched with hasGrabbed false.
 */
package com.welvidor.rongim.redpacket.grab

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.api.model.GrabRedPacketResultResponse
import com.welvidor.ivp.core.util.SpanUtils
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.rongim.R
import com.welvidor.rongim.redpacket.RedPacketInfo
import databinding.ActivityGrabRedPacketResultBinding
import event.GrabSuccessEvent
import org.greenrobot.eventbus.EventBus
import app.im.ImIdentityHelper
import app.image2.ImageUtils
import androidx.databinding.DataBindingUtil
import network.ServiceFactory
import observer.ApiObserver
import app.redpacket.RedPacketResultAdapter
import app.response.ResponseInfoMapper

class GrabRedPacketResultActivity : BaseActivity() {

    private lateinit var binding: ActivityGrabRedPacketResultBinding

    /**
     * Assigned in initAdapter; showGrabResult appends to it, so it must be set before any response
     * arrives.
     */
    lateinit var adapter: RedPacketResultAdapter

    private lateinit var redPacketInfo: RedPacketInfo

    /**
     * Read from the KEY_HAS_GRABBED extra, defaulting to false; it decides whether onDestroy posts
     * the event.
     */
    private var hasGrabbed = false

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grab_red_packet_result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initToolbar()
        // Runs before loadGrabResult so the lateinit adapter exists by the time onNext reaches
        // showGrabResult.
        initAdapter()
        loadGrabResult(redPacketInfo.unisn)
    }

    override fun onDestroy() {
        super.onDestroy()
        notifyRedPacketClosed()
    }

    /**
     * Two runs of text: the amount at size 36, then the suffix on a new line at size 12, so an
     * amount of 88 renders as a large "88" over the smaller text.
     */
    private fun buildAmountSpan(amount: Int) = SpanUtils()
        .append("$amount").setFontSize(36, true)
        .append("金豆\n已存入钱包，可直接消费").setFontSize(12, true)

    @SuppressLint("SetTextI18n")
    private fun initIntent() {
        hasGrabbed = intent.getBooleanExtra(KEY_HAS_GRABBED, false)
        // A missing extra makes getParcelableExtra return null, and the throw turns that into an
        // IllegalArgumentException, so callers should launch through start.
        redPacketInfo = intent.getParcelableExtra<RedPacketInfo>(KEY_RED_PACKET)
            ?: throw IllegalArgumentException("should pass red packet info")

        binding.senderAvatar.let {
            ImageUtils.loadImage(
                ctx = context,
                view = it,
                url = redPacketInfo.avatar
            )
        }
        binding.senderName.text = "${redPacketInfo.nickname}的红包"
        // amountText is first filled with the packet's message; showGrabResult later writes into
        // statusText, not here.
        binding.amountText.text = redPacketInfo.message
    }

    private fun initAdapter() {
        adapter = RedPacketResultAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun initToolbar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.toolbar)
            .init()

        // Closing here leads to onDestroy, which may post the event.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun notifyRedPacketClosed() {
        // The event carries the same RedPacketInfo that was received and is posted only for a
        // launch with hasGrabbed false.
        if (!hasGrabbed) {
            // Posted as the chat room's GrabSuccessEvent (this was RedPacketClosedEvent, which nothing read).
            EventBus.getDefault().post(GrabSuccessEvent(redPacketInfo))
        }
    }

    private fun loadGrabResult(unisn: String) {
        val map = HashMap<String, Any>()
        // The request body holds only the packet's unisn.
        map["unisn"] = unisn
        ServiceFactory.getAudioService()
            .getRedPacketUserList(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<GrabRedPacketResultResponse>() {
                override fun onNext(response: GrabRedPacketResultResponse) {
                    // The reply can arrive after the screen is finishing or gone, so view updates
                    // are skipped then.
                    if (isFinishing || isDestroyed) return
                    showGrabResult(response)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showGrabResult(response: GrabRedPacketResultResponse) {
        with(response) {
            list.also {
                // The status starts as the "too late" text and is replaced only when an entry
                // matches the current user's IM id with coin above 0. A matching entry with coin 0
                // keeps the default, and if several entries match, the last positive one wins.
                binding.statusText.text = "来晚了，红包已被抢空"
                it.forEach { grabber ->
                    if (grabber.userId == ImIdentityHelper.getCurrentUserImId()) {
                        if (grabber.coin > 0) {
                            binding.statusText.text = buildAmountSpan(grabber.coin).create()
                        }
                    }
                }
            }

            // Shows claimed count over total count and claimed coins over total coins, e.g. 3/10
            // and 150/500.
            binding.summaryText.text =
                "已领取${num}/${totalNum}, 共${coinNum}/${totalCoin}金豆"

            // The whole list is appended in one call; loadGrabResult runs once, from onCreate.
            adapter.appendAll(list)
        }
    }

    companion object {
        private const val KEY_RED_PACKET = "red_packet"
        private const val KEY_HAS_GRABBED = "has_grabbed"

        fun start(
            context: Context,
            redPacketInfo: RedPacketInfo,
            hasGrabbed: Boolean,
        ) {
            context.startActivity(
                Intent(context, GrabRedPacketResultActivity::class.java).apply {
                    // These keys match the ones initIntent reads back.
                    putExtra(KEY_RED_PACKET, redPacketInfo)
                    putExtra(KEY_HAS_GRABBED, hasGrabbed)
                }
            )
        }
    }
}
