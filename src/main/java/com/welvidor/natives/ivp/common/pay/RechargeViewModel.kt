/*
 * Drives the recharge flow by loading the two balances, building WeChat Pay or Alipay orders
 * through ApiClient and handing the signed results to the view as ConsumableEvent LiveData. pay
 * and payDelayed apply the discount, record the amount and pay way, then call wxPay or zfbPay,
 * which toggle loadingData around the request. zfbPay stores rechargeType and money in fields that
 * handleAlipayResult reads later, so the Alipay result must be passed to the same instance after a
 * zfbPay call. startCharge and chooseChargeRoute decide between entering a room and emitting
 * toastCodeData.
 */
package com.welvidor.natives.ivp.common.pay

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AppSettings
import app.common.ActivityNavigator
import app.common.AppConstants
import common.RoomEntry
import app.common2.ConsumableEvent
import app.im.UserSessionStore
import app.api.MainApi
import app.api.ProtocolApi
import app.request.ApiRequests
import app.util.AccountUtils
import app.util.Logger
import app.util.PreferenceStore
import app.util.ToastUtils
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse
import com.welvidor.natives.ivp.sdk.R
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import observer.ApiObserver
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import recharge.AMOUNT_PRESETS
import java.net.URLDecoder
import java.text.DecimalFormat
import java.util.Random

class RechargeViewModel : ViewModel() {

    /**
     * Read once when the ViewModel is created and used by every request here, while startCharge
     * checks the session again on each call.
     */
    private val userId = UserSessionStore.getUid2()
    /**
     * Formats whole amounts with two decimals, e.g. 6 becomes "6.00" for the Alipay order body.
     */
    private val moneyFormat: DecimalFormat = DecimalFormat("0.00")

    /**
     * 加载进度显示
     */
    val loadingData: LiveData<Boolean> get() = loading
    private val loading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // 金豆余额
    private val amount: MutableLiveData<Long> = MutableLiveData<Long>()
    var amountData: LiveData<Long> = amount

    // 贝壳余额
    private val conchAmount: MutableLiveData<Long> = MutableLiveData<Long>()
    var conchAmountData: LiveData<Long> = conchAmount

    // 支付结果
    val paySuccessData: LiveData<Boolean> get() = paySuccess
    private val paySuccess: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // 来源 id，需要打开充值页时发出
    val toastCodeData: LiveData<Int> get() = toastCode

    private val toastCode: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    // WXPay Event
    val wxPayEvent: LiveData<ConsumableEvent<PayReq>>
        get() = wxPayEventLive

    private val wxPayEventLive: MutableLiveData<ConsumableEvent<PayReq>> by lazy { MutableLiveData() }

    // ZFB Event
    val zfbPayEvent: LiveData<ConsumableEvent<String>>
        get() = zfbPayEventLive

    private val zfbPayEventLive: MutableLiveData<ConsumableEvent<String>> by lazy {
        MutableLiveData()
    }

    /**
     * Written only by zfbPay and read by handleAlipayResult to choose the event type and whether
     * to update the recharged flag.
     */
    private var rechargeType: Int = 0
    /**
     * Amount of the last zfbPay call, after any discount, reported in the RechargeEvent on
     * success.
     */
    private var money: Int = 0
    /**
     * Requests both balances for userId and posts them to amount and conchAmount; errors get only
     * the ApiObserver default handling, so the previous values stay in place.
     */
    fun loadCurrency() {
        val imiRequestMap = ApiRequests.buildUserPlainRequest(this.userId)

        ApiClient.getInstance().request(MainApi.queryCurrency(imiRequestMap, 2377))
            .subscribe(object : ApiObserver<QueryCurrencyResponse>() {
                override fun onNext(response: QueryCurrencyResponse) {
                    amount.value = response.amount
                    conchAmount.value = response.conchAmount
                }
            })
    }

    fun saveRechargeAmount(money: Int) {
        // Skips the write when the stored value already equals money; otherwise stores money if it
        // is one of AMOUNT_PRESETS and 0 if not, so a non-preset amount such as 7 is stored as 0.
        if (PreferenceStore.getInstance().getInt("pay_amount") == money) {
            return
        }
        val lastSelectIndex = if (AMOUNT_PRESETS.contains(money)) {
            money
        } else 0
        PreferenceStore.getInstance().put("pay_amount", lastSelectIndex)
    }

    @JvmOverloads
    fun wxPay(
        money: Int,
        rechargeType: Int = 0,
        rechargeSubType: Int = 0,
        roomId: String?,
        rechargeUrl: String? = "",
        param: String? = "",
        dayNum: Int = 0,
        buyType: Int = 0,
        paySubtract: String? = ""
    ) {
        // Loading is set through a coroutine, so the flag flips on the main thread after this call
        // returns, not before the request is built.
        viewModelScope.launch {
            withContext(Dispatchers.Main) { loading.value = true }
        }

        Logger.i("money=$money")
        // Only rechargeType 2 forwards rechargeSubType; every other type sends 1, e.g. (2, 3)
        // sends 3 and (5, 3) sends 1.
        val type = when (rechargeType) {
            2 -> rechargeSubType
            else -> 1
        }
        // The amount goes out multiplied by 100, so money 6 is sent as 600.
        val map = ApiRequests.buildPayOrderRequest(
            userId,
            money * 100,
            AppConstants.payChannel,
            roomId,
            null,
            rechargeType,
            type,
            rechargeUrl,
            param,
            paySubtract
        )
        putDayNumAndBuyType(map, dayNum, buyType)

        ApiClient.getInstance().request(ProtocolApi.requestRetry(map, 2166))
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Clears the spinner on failure; no pay event is emitted.
                    loading.value = false
                }

                override fun onNext(data: JSONObject) {
                    loading.value = false
                    // A missing or mistyped key throws JSONException, which is only printed, so
                    // the view gets no PayReq while loading has already been cleared.
                    try {
                        val req = PayReq()
                        req.appId = data.getString("appId")
                        req.partnerId = data.getInt("partnerId").toString()
                        req.prepayId = data.getString("prepayId")
                        req.nonceStr = data.getString("nonceStr")
                        req.timeStamp = data.getLong("timestamp").toString()
                        req.packageValue = data.getString("packageValue")
                        req.sign = data.getString("sign")
                        wxPayEventLive.setValue(ConsumableEvent(req))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    @JvmOverloads
    fun zfbPay(
        money: Int,
        rechargeType: Int = 0,
        rechargeSubType: Int = 0,
        roomId: String?,
        rechargeUrl: String? = "",
        param: String? = "",
        unit: Int = 1000,
        dayNum: Int = 0,
        buyType: Int = 0,
        paySubtract: String? = ""
    ) {
        // Remembered for handleAlipayResult, which has no other way to learn the type and amount
        // of this order.
        this.rechargeType = rechargeType
        this.money = money

        // With the default unit 1000, money 6 gives subject 6000 and the title "6000金豆", while
        // body is "6.00".
        val subject = money * unit// 金豆
        val body = moneyFormat.format(money.toLong())
        val zfb = (subject.toString() + "金豆")
        val imiRequestMap = ApiRequests.buildGamePayRequest(
            userId,
            zfb,
            body,
            roomId,
            rechargeType,
            rechargeSubType,
            rechargeUrl,
            param,
            paySubtract
        )
        putDayNumAndBuyType(imiRequestMap, dayNum, buyType)
        // Loading turns on when the request is subscribed and off in doFinally, so both success
        // and error clear it.
        ApiClient.getInstance().request(ProtocolApi.requestRetry(imiRequestMap, 2127).doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false })
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(data: JSONObject) {
                    // optString yields an empty string for absent keys, so a partial response
                    // still produces a payInfo string; orderInfo arrives URL-encoded and is
                    // decoded before the sign fields are appended in quoted form.
                    val orderInfo = URLDecoder.decode(data.optString("orderInfo"))
                    val sign = data.optString("sign")
                    val signType = data.optString("signType")
                    val payInfo =
                        "$orderInfo&sign=\"$sign\"&sign_type=\"$signType\""
                    Logger.i("orderInfo=$orderInfo   sign=$sign   sign_type=$signType")
                    zfbPayEventLive.value = ConsumableEvent(payInfo)
                }
            })
    }

    /**
     * Adds dayNum and buyType only when the request map already holds the Int 6 under "type"; any
     * other value, or no entry, leaves the map unchanged.
     */
    fun putDayNumAndBuyType(imiRequestMap: HashMap<String, Any>, dayNum: Int, buyType: Int) {
        if (imiRequestMap["type"] == 6) {
            imiRequestMap["dayNum"] = dayNum
            imiRequestMap["buyType"] = buyType
        }
    }

    /**
     * Maps the Alipay result status to a toast and, on success, to a RechargeEvent and paySuccess;
     * it relies on rechargeType and money from the last zfbPay call.
     */
    fun handleAlipayResult(result: String) {
        Logger.i(result)
        try {
            val payResult = PayResult(result)
            val resultStatus = payResult.resultStatus

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Status 9000 is the success case: toast, recharged flag, event bus post, then
                // paySuccess.
                ToastUtils.show(R.string.imi_toast_charge_charge_sucess)
                val chargeEvent = RechargeEvent()
                // The recharged flag is updated only for types other than 1 and 5, and only when
                // isRecharged is still false.
                if (rechargeType != 1 && rechargeType != 5 && !UserSessionStore.isRecharged()) {
                    UserSessionStore.updateHasRechargeStatus()
                }

                // Types 1 and 5 are tagged on the event; for other types the event keeps its
                // default type.
                if (rechargeType == 1 || rechargeType == 5) {
                    chargeEvent.type = rechargeType
                }

                chargeEvent.money = money
                EventBus.getDefault().post(chargeEvent)
                paySuccess.value = true
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                // “8000”代表支付结果还在等待确认

                if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.show(R.string.imi_toast_charge_charge_wait)
                } else {
                    // Any status other than 9000 or 8000, including null when no resultStatus
                    // segment was parsed, shows the failure toast.
                    ToastUtils.show(R.string.imi_toast_charge_charge_fail)
                }
            }
        } catch (e: Exception) {
            // Exceptions from parsing or posting are swallowed and the raw result string is
            // logged.
            e.printStackTrace()
            Logger.e(result)
        }

    }

    override fun onCleared() {
        super.onCleared()
        Logger.i("Recharge VM onCleared")
    }

    /**
     * Starts a WeChat payment of 1 with the ONE_YUAN recharge type through pay, so the discount
     * and last-pay-way bookkeeping also apply.
     */
    fun payOneYuan(roomId: String) {
        pay(
            PayType.WX.value,
            1,
            RechargeType.ONE_YUAN.value,
            0,
            roomId,
            "",
            ""
        )
    }

    /**
     * Clears paySuccess so observers stop seeing a previous success; loading itself is left
     * untouched.
     */
    fun resetLoading() {
        paySuccess.value = false
    }


    fun chooseChargeRoute(roomId: String = "", fromId: Int = 7) {
        // The "first_charge_type" setting picks the route: "0" always enters the room, "50" splits
        // at random on each call, and anything else, including the default "100", emits fromId on
        // toastCodeData.
        val configFirstCharge = PreferenceStore.getInstance().getString("first_charge_type", "100")
        if (configFirstCharge == "0") {
            // The room is entered with fromId + 1, so the default 7 becomes 8.
            RoomEntry.enterRoom(roomId, fromId + 1)
        } else if (configFirstCharge == "50") {
            val localAB = Random().nextInt(2)
            Logger.i("first charge AB random: $localAB")
            if (localAB == 0) {
                RoomEntry.enterRoom(roomId, fromId + 1)
            } else {
                toastCode.value = fromId
            }
        } else {
            toastCode.value = fromId
        }
    }

    //充值
    @JvmOverloads
    fun startCharge(roomId: String = "", fromId: Int = 7) {
        // A uid of 0 or less means no session, so the login screen opens instead.
        if (UserSessionStore.getUid2() <= 0) {
            ActivityNavigator.openLogin()
            return
        }
        // Users who have recharged before skip the first-charge routing and always get the toast
        // code.
        if (UserSessionStore.isRecharged()) {
            toastCode.value = fromId
        } else {
            chooseChargeRoute(roomId, fromId)
        }
    }

    @JvmOverloads
    fun pay(
        payType: Int,
        money: Int,
        rechargeType: Int = 0,
        rechargeSubType: Int = 0,
        rechargeUrl: String? = "",
        param: String? = "",
        channelSign: String? = "",
        unit: Int = 1000,
        dayNum: Int = 0,
        buyType: Int = 0
    ) {
        // Records the amount before any discount.
        saveRechargeAmount(money)
        // Applies a 20% discount with integer division when available, e.g. 99 becomes 396 / 5 =
        // 79.
        val finalMoney =
            if (AccountUtils.hasDiscount()) {
                money * 4 / 5
            } else {
                money
            }
        // The type and final amount are written before dispatch, so they are set even if the
        // WeChat limit then stops the payment.
        AppSettings.unreadCount = rechargeType
        AppSettings.pendingCount = finalMoney
        when (payType) {
            PayType.WX.value -> {
                // The 3000 limit applies to the discounted amount, so 3500 with a discount becomes
                // 2800 and proceeds.
                if (finalMoney > 3000) {
                    ToastUtils.show(R.string.imi_toast_charge_wx_more_than_3000)
                    return
                } else {
                    wxPay(
                        finalMoney,
                        rechargeType,
                        rechargeSubType,
                        rechargeUrl,
                        param,
                        channelSign,
                        dayNum,
                        buyType
                    )
                }
            }
            PayType.ZFB.value -> {
                zfbPay(
                    finalMoney,
                    rechargeType,
                    rechargeSubType,
                    rechargeUrl,
                    param,
                    channelSign,
                    unit,
                    dayNum,
                    buyType
                )
            }
        }
        // Reached only when no early return happened; an unknown payType starts no payment but is
        // still saved as the last pay way.
        if (PreferenceStore.getInstance().getInt("SP_KEY_LAST_PAYWAY", PayType.WX.value) != payType) {
            PreferenceStore.getInstance().put("SP_KEY_LAST_PAYWAY", payType)
        }
    }

    @JvmOverloads
    fun payDelayed(
        payType: Int,
        money: Int,
        rechargeType: Int = 0,
        rechargeSubType: Int = 0,
        rechargeUrl: String?,// roomid
        param: String? = "",
        channelSign: String? = "",
        unit: Int = 1000,
        extra: String = ""
    ) {
        saveRechargeAmount(money)
        val finalMoney =
            if (AccountUtils.hasDiscount()) {
                money * 4 / 5
            } else {
                money
            }
        AppSettings.unreadCount = rechargeType
        AppSettings.pendingCount = finalMoney

        // Dispatch runs 100 ms later on the main looper; dayNum and buyType are not forwarded, so
        // they take the pay methods' defaults of 0, and extra becomes paySubtract.
        mainHandler.postDelayed({
            delayedWxPay(
                payType,

                finalMoney,
                rechargeType,
                rechargeSubType,
                rechargeUrl,
                param,
                channelSign,
                extra,
                unit
            )
        }, 100L)

    }

    /**
     * Runs posted work on the main thread, where the LiveData setters in the pay paths need to
     * run.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Same dispatch as pay but without the last-pay-way bookkeeping; a WeChat amount over 3000
     * only shows the toast.
     */
    private fun delayedWxPay(
        payType: Int,
        money: Int,
        rechargeType: Int = 0,
        rechargeSubType: Int,
        rechargeUrl: String?,// roomid
        param: String? = "",
        channelSign: String? = "",
        extra: String,
        unit: Int = 1000
    ) {
        when (payType) {
            PayType.WX.value -> {
                if (money > 3000) {
                    ToastUtils.show(R.string.imi_toast_charge_wx_more_than_3000)
                } else {
                    wxPay(
                        money,
                        rechargeType,
                        rechargeSubType,
                        rechargeUrl,
                        param,
                        channelSign,
                        paySubtract = extra
                    )
                }
            }
            PayType.ZFB.value -> {
                zfbPay(
                    money,
                    rechargeType,
                    rechargeSubType,
                    rechargeUrl,
                    param,
                    channelSign,
                    unit,
                    paySubtract = extra
                )
            }
        }
    }

    /**
     * Parses the Alipay result string, a ';'-separated list of key={value} segments in the layout
     * that toString rebuilds.
     */
    private class PayResult(rawResult: String) {

        var resultStatus: String? = null
        var result: String? = null
        var memo: String? = null

        init {
            try {
                val resultParams =
                    rawResult.split(";".toRegex()).toTypedArray()

                // Each segment is matched by prefix against all three keys, and a later matching
                // segment overwrites an earlier value.
                for (resultParam in resultParams) {
                    if (resultParam.startsWith("resultStatus")) {
                        resultStatus = parseField(resultParam, "resultStatus")
                    }
                    if (resultParam.startsWith("result")) {
                        result = parseField(resultParam, "result")
                    }
                    if (resultParam.startsWith("memo")) {
                        memo = parseField(resultParam, "memo")
                    }
                }
            } catch (e: Exception) {
                // A segment without the expected braces makes substring throw; the error is
                // printed and fields not yet parsed stay null.
                e.printStackTrace()
            }
        }

        /**
         * Returns the text between key={ and the last }, e.g. ("memo={ok}", "memo") gives "ok".
         */
        fun parseField(content: String, key: String): String =
            content.substring(
                content.indexOf(key + "={") + (key + "={").length,
                content.lastIndexOf("}")
            )

        /**
         * Rebuilds the key={value} layout with ; separators, printing null for unparsed fields.
         */
        override fun toString(): String {
            return "resultStatus={$resultStatus};memo={$memo};result={$result}"
        }
    }
}
