/*
 * Screen for sending a red packet: the user picks a gold amount and a packet count in two radio
 * groups, types optional wishes, and submits them to the audio service. The two groups are coupled
 * through each gold button's activated flag: choosing more packets deactivates the smaller amounts
 * and, if the current amount is now too small, checks a larger one, which runs the gold listener
 * again. goldAmount, packetCount and checkedGoldId hold the accepted selection that sendRedPacket
 * reads. The gold balance is fetched on creation and again whenever a recharge event arrives over
 * EventBus.
 */
package com.welvidor.rongim.redpacket.send

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.core.text.HtmlCompat
import app.api.MainApi
import ui.base.BaseActivity2
import app.injection.UpdateAvailableMessageCountEvent
import app.injection.showCompleteProfileDialog
import app.injection.showPayDialog
import com.welvidor.ivp.core.api.model.SendRedPacketResponse
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.rongim.R
import app.common.ActivityVideoBinding
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityRedPacketBinding
import keyboard.KeyboardUtils
import network.ApiClient
import network.ServiceFactory
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.request.ApiRequests
import app.response.ResponseInfoMapper
import app.im.UserSessionStore
import app.util.FastClickGuard
import app.util.Logger
import app.util.ToastUtils

@AndroidEntryPoint
class RedPacketActivity : BaseActivity2() {

    private lateinit var binding: ActivityRedPacketBinding
    /**
     * The accepted selection starts at the smallest amount with 8 packets, the only count under
     * which every gold option is activated.
     */
    private var goldAmount = GOLD_10000
    private var packetCount = PACKET_COUNT_8
    /**
     * The last accepted gold button, re-checked when the user taps an amount that is not
     * activated.
     */
    private var checkedGoldId = R.id.gold_10000

    override fun setContentViewByBinding() {
        binding = ActivityRedPacketBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered so onRechargeSuccess can refresh the balance; it must stay paired with the
        // unregister in onDestroy, or the bus keeps a reference to the finished activity.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        binding.redPacketToolbar.setNavigationOnClickListener { onNavigationClick(it) }
        loadBalance()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        addKeyboardListener()
        binding.contentBg.setOnClickListener { onHideKeyboardClick(it) }
        binding.recharge.setOnClickListener { v ->
            if (FastClickGuard.isFastDoubleClick(v.id)) {
                return@setOnClickListener
            }

            ActivityVideoBinding.startRecharge()
        }
        binding.wishesEditor.setOnClickListener { onEditTextClick(it) }
        // All gold options start activated to match the default count of 8 packets.
        binding.gold10000.isActivated = true
        binding.gold50000.isActivated = true
        binding.gold100000.isActivated = true
        binding.goldAmountGroup.setOnCheckedChangeListener { group, checkedId ->
            onGoldOptionChecked(group, checkedId)
        }
        binding.packetAmountGroup.setOnCheckedChangeListener { group, checkedId ->
            onPacketCountChecked(group, checkedId)
        }
        binding.sendRedPacket.setOnClickListener { onSendClick(it) }
    }

    private fun onHideKeyboardClick(v: View) {
        hideKeyboard()
    }

    private fun onEditTextClick(v: View) {
        binding.wishesEditor.isCursorVisible = true
    }

    private fun onNavigationClick(v: View) {
        finish()
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.wishesEditor)
    }

    /**
     * Hides the caret when the keyboard closes; onEditTextClick shows it again on the next tap.
     */
    override fun onKeyboardShowing(isShowing: Boolean) {
        if (!isShowing) {
            binding.wishesEditor.isCursorVisible = false
        }
    }

    /**
     * A gold choice is accepted only if its button is activated for the current packet count.
     * Otherwise it re-checks checkedGoldId, which fires this listener again with the previous id,
     * and shows a toast saying the packet count is too high for that amount. The hint is
     * recomputed from goldAmount in every case.
     */
    private fun onGoldOptionChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.gold_10000 -> {
                // Returns early unless this button is really the checked one, so such callbacks
                // change nothing.
                if (!binding.gold10000.isChecked) {
                    return
                }

                Logger.i(binding.gold10000.isActivated.toString())
                if (binding.gold10000.isActivated) {
                    goldAmount = GOLD_10000
                    checkedGoldId = checkedId
                } else {
                    binding.goldAmountGroup.check(checkedGoldId)
                    ToastUtils.show("你所选择红包个数较多，无法选择当前金额")
                }
            }

            R.id.gold_50000 -> {
                if (!binding.gold50000.isChecked) {
                    return
                }

                Logger.i(binding.gold50000.isActivated.toString())
                if (binding.gold50000.isActivated) {
                    goldAmount = GOLD_50000
                    checkedGoldId = checkedId
                } else {
                    binding.goldAmountGroup.check(checkedGoldId)
                    ToastUtils.show("你所选择红包个数较多，无法选择当前金额")
                }
            }

            // The largest amount is activated under every packet count, so it is accepted without
            // a check.
            R.id.gold_100000 -> {
                goldAmount = GOLD_100000
                checkedGoldId = checkedId
            }
        }

        // Example: 10000 gold gives 10000 / 2000 = 5 messages and 50000 gives 25; integer division
        // drops any remainder.
        binding.benefitHint.text = "送出可获得${goldAmount / MESSAGE_GOLD_UNIT}条发言"
    }

    /**
     * Sets which gold buttons are activated for the chosen count: 8 allows all three, 12 drops
     * 10000, and 20 allows only 100000. If the current amount is below the new minimum, checking
     * the minimum button runs onGoldOptionChecked, which updates goldAmount, checkedGoldId and the
     * hint.
     */
    private fun onPacketCountChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.packet_amount_8 -> {
                binding.gold10000.isActivated = true
                binding.gold50000.isActivated = true
                binding.gold100000.isActivated = true
                packetCount = PACKET_COUNT_8
            }

            R.id.packet_amount_12 -> {
                packetCount = PACKET_COUNT_12
                binding.gold10000.isActivated = false
                binding.gold50000.isActivated = true
                binding.gold100000.isActivated = true

                // Example: with 10000 selected, picking 12 packets moves the selection to 50000,
                // while a 100000 choice is left as it is.
                if (goldAmount < GOLD_50000) {
                    binding.goldAmountGroup.check(R.id.gold_50000)
                }
            }

            R.id.packet_amount_20 -> {
                packetCount = PACKET_COUNT_20
                binding.gold10000.isActivated = false
                binding.gold50000.isActivated = false
                binding.gold100000.isActivated = true

                if (goldAmount < GOLD_100000) {
                    binding.goldAmountGroup.check(R.id.gold_100000)
                }
            }
        }
    }

    private fun onSendClick(v: View) {
        if (FastClickGuard.isFastDoubleClick()) {
            return
        }

        sendRedPacket()
    }

    fun loadBalance() {
        val requestMap = ApiRequests.buildUserPlainRequest(UserSessionStore.getUid2())
        // Only onNext is overridden, so the label changes only on success and errors get
        // ApiObserver's default handling.
        ApiClient.getRequester().request(MainApi.queryCurrency(requestMap, 2377))
            .subscribe(object : ApiObserver<QueryCurrencyResponse>() {
                override fun onNext(data: QueryCurrencyResponse) {
                    // 63: HTML compact rendering mode
                    binding.goldNum.text =
                        HtmlCompat.fromHtml(getString(R.string.red_packet_balance, data.amount), HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
            })
    }

    fun sendRedPacket() {
        var wishes = binding.wishesEditor.text.toString().trim()
        // Empty or whitespace-only wishes fall back to the editor's hint text, so msg is never the
        // blank input.
        if (wishes.isEmpty()) {
            wishes = binding.wishesEditor.hint.toString()
        }

        // Sends the current goldAmount and packetCount as coin and num, so the radio listeners
        // must have settled them before this runs.
        ServiceFactory.getAudioService()
            .sendRedPacket(ServiceFactory.createRequestBody(hashMapOf<String, Any>(
                "coin" to goldAmount,
                "num" to packetCount,
                "msg" to wishes,
            )))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<SendRedPacketResponse>() {
                override fun onNext(data: SendRedPacketResponse) {
                    // Posts chatNum from the response so subscribers can update the available
                    // message count, then closes the screen.
                    org.greenrobot.eventbus.EventBus.getDefault().post(UpdateAvailableMessageCountEvent(data.chatNum))
                    finish()
                }

                override fun onResultError(e: ApiException?) {
                    // Two codes open a dialog whose callback closes this screen; any other code,
                    // and a null exception, go to the default handler.
                    when (e?.code) {
                        100804 -> showPayDialog(
                            this@RedPacketActivity,
                            supportFragmentManager,
                            getString(R.string.chat_room_member_limited_message, "发红包")
                        ) {
                            finish()
                        }

                        100805 -> showCompleteProfileDialog(this@RedPacketActivity) {
                            finish()
                        }

                        else -> super.onResultError(e)
                    }
                }
            })
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeEvent?) {
        // Runs on the main thread, so after each recharge event the balance reloads and its label
        // can be updated directly.
        loadBalance()
    }

    companion object {
        /**
         * The gold steps are 10000, 50000 and 100000. MESSAGE_GOLD_UNIT is the number of gold per
         * message used by the hint.
         */
        const val GOLD_10000 = 10000
        const val GOLD_50000 = GOLD_10000 * 5
        const val GOLD_100000 = GOLD_10000 * 10
        const val PACKET_COUNT_8 = 8
        const val PACKET_COUNT_12 = 12
        const val PACKET_COUNT_20 = 20
        const val MESSAGE_GOLD_UNIT = 2000

        /**
         * Needs no extras, because all selection state starts from the field defaults.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RedPacketActivity::class.java))
        }
    }
}
