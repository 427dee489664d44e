/*
 * Exposes the singleton repository's LiveData to the recharge UI. It turns the raw balance into
 * locale-formatted text and the raw items into selectable models, and its methods only forward
 * load requests. Because the repository is shared, values already loaded show up at once in a new
 * instance.
 */
package com.welvidor.natives.ivp.common.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import javax.inject.Inject
import recharge.SocialRechargeModel

@HiltViewModel
class SocialRechargeViewModel @Inject constructor(
    private val rechargeRepository: SocialRechargeRepository,
) : ViewModel() {

    private var _goldAmount = rechargeRepository.goldAmount

    /**
     * Formatted with the default locale: 1234567 becomes "1,234,567" under a US locale. Any
     * formatting exception yields an empty string.
     */
    var goldAmountText: LiveData<String> = _goldAmount.map { amount ->
        try {
            NumberFormat.getNumberInstance().format(amount) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private val _additionalGiveEntry = rechargeRepository.additionalGiveEntry

    val additionalGiveEntry: LiveData<Boolean> = _additionalGiveEntry

    private val _rechargeList = rechargeRepository.rechargeList

    /**
     * An item starts selected when defaultOpt == 1. New models are built on every list update, so
     * any selection held in them is reset whenever the repository posts a new list.
     */
    val rechargeItems: LiveData<List<SocialRechargeModel>> = _rechargeList.map { list ->
        list.map { SocialRechargeModel(info = it, selected = it.defaultOpt == 1) }
    }

    private val _wxPayAvailable = rechargeRepository.wxPayAvailable

    val wxPayAvailable: LiveData<Boolean> = _wxPayAvailable

    private val _zfbPayAvailable = rechargeRepository.zfbPayAvailable

    val zfbPayAvailable: LiveData<Boolean> = _zfbPayAvailable

    fun requestGoldAmount() {
        rechargeRepository.queryGoldAmount()
    }

    fun loadChargeTypesOnce() {
        // After one non-empty charge-type response, further calls do nothing.
        rechargeRepository.loadChargeTypesOnce()
    }

    fun loadRechargeInfo() {
        rechargeRepository.loadRechargeInfo()
    }
}
