/*
 * Shows the message, audio and video charge prices and lets the user pick a new price for each.
 * onCreate registers the ChargeViewModel observers and builds the policy text before asking for
 * the current settings. Tapping a row asks the view model for a picker; the resulting event opens
 * a wheel list. A changed, available choice goes back through modifyChargePrice.
 */
package com.welvidor.natives.ivp.mainpage.charge

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.welvidor.natives.ivp.base.BaseActivity
import app.charm.ShowPickerViewModel
import app.common2.ConsumableEvent
import databinding.ActivityChargeSettingBinding
import app.util.Logger
import app.util.ToastUtils
import util.noFastClick
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.util.SpanUtils
import dagger.hilt.android.AndroidEntryPoint
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

@AndroidEntryPoint
class ChargeSettingActivity : BaseActivity() {

    private val viewModel: ChargeViewModel by viewModels()

    private lateinit var binding: ActivityChargeSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()
        initView()

        // Called last, so the price, load status and picker observers are already in place when
        // results come back.
        viewModel.getChargeSetting()
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityChargeSettingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun observeData() {
        viewModel.run {
            // Each bind method also sets the row's click listener, so a row only becomes tappable
            // once its first price has arrived.
            messagePrice.observe(this@ChargeSettingActivity) { bindMessagePrice(it) }
            audioPrice.observe(this@ChargeSettingActivity) { bindAudioPrice(it) }
            videoPrice.observe(this@ChargeSettingActivity) { bindVideoPrice(it) }
            loadStatus.observe(this@ChargeSettingActivity) { onLoadStatusChanged(it) }
            showPickerViewEvent.observe(this@ChargeSettingActivity) { onShowPickerEvent(it) }
        }
    }

    private fun onShowPickerEvent(event: ConsumableEvent<ShowPickerViewModel>) {
        // The picker opens only when consume() yields a payload; a null result does nothing.
        event.consume()?.let {
            showPricePicker(it)
        }
    }

    private fun bindMessagePrice(price: Int?) {
        binding.messageItem.run {
            // Messages are priced per item and calls per minute, so a price of 30 shows "30金豆/条"
            // here but "30金豆/分钟" for audio and video.
            setPrice("${price}金豆/条")
            setOnClickListener { onMessageChargeClick(it) }
        }
    }

    private fun bindAudioPrice(price: Int?) {
        binding.audioItem.run {
            setPrice("${price}金豆/分钟")
            setOnClickListener { onAudioChargeClick(it) }
        }
    }

    private fun bindVideoPrice(price: Int?) {
        binding.videoItem.run {
            setPrice("${price}金豆/分钟")
            setOnClickListener { onVideoChargeClick(it) }
        }
    }

    private fun onLoadStatusChanged(status: LoadStatus?) {
        // Every status other than LOADING, including null, hides the loading indicator.
        if (status == LoadStatus.LOADING) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun showPricePicker(pickerViewModel: ShowPickerViewModel) {
        Logger.i(pickerViewModel.toString())
        val priceList = pickerViewModel.displayPriceList
        // Finds the current price's row to preselect; for example, prices [10, 20, 30] with
        // current 20 give index 1, while a price not in the list gives -1.
        val currentPosition = priceList.map { it.price }.indexOf(pickerViewModel.currentPrice)
        // Without a matching row there is nothing valid to preselect, so a toast is shown and no
        // picker opens.
        if (currentPosition == -1) {
            ToastUtils.show("网络数据出错，请稍候再试")
            return
        }

        // options1 indexes priceList directly, because the picker is filled from priceList in the
        // same order.
        OptionsPickerBuilder(context) { options1, _, _, _ ->
            val pickedModel = priceList[options1]
            // Only an available price that differs from the current one is submitted
            if (pickerViewModel.currentPrice == pickedModel.price) return@OptionsPickerBuilder
            // Unavailable prices are still listed, but choosing one sends nothing.
            if (pickedModel.available) {
                viewModel.modifyChargePrice(
                    pickedModel.type,
                    pickedModel.id,
                    pickedModel.price
                )
            }
        }.run {
            setTitleText("价格设置")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#F83B8C"))
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(0)
                .setCyclic(false, false, false)
                .setSelectOptions(currentPosition)
        }
            .build<String>()
            .run {
                // The display texts must stay in priceList order so the selected index maps back
                // to the right model.
                setPicker(priceList.map { it.getDisplayText() })
                show()
            }
    }

    private fun initView() {
        binding.run {
            toolbar.setNavigationOnClickListener { onNavigationClick(it) }
            policyText.run {
                // The movement method lets the clickable span below receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = SpanUtils()
                    .append("收费设置说明\n")
                    .setBold()
                    .append("对方主动给你发消息，扣费依据本页设定；\n互相关注发消息免费\n魅力等级越高，可设置价格越高。查看")
                    .append("如何提高魅力等级")
                    .setClickSpan(object : ClickableSpan() {
                        // Draws the link text in purple with no underline.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#6236FF")
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            // Uses the text view's context, because the receiver of the enclosing
                            // run is policyText.
                            CharmActivity.start(context)
                        }
                    })
                    .create()
            }
        }
    }

    /**
     * The click only asks for a picker of this type; the picker itself appears later through
     * showPickerViewEvent.
     */
    private fun onMessageChargeClick(view: View) = view.noFastClick {
        viewModel.showPickerView(ChargeType.MESSAGE)
    }

    private fun onAudioChargeClick(view: View) = view.noFastClick {
        viewModel.showPickerView(ChargeType.AUDIO)
    }

    private fun onVideoChargeClick(view: View) = view.noFastClick {
        viewModel.showPickerView(ChargeType.VIDEO)
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChargeSettingActivity::class.java))
        }
    }
}
