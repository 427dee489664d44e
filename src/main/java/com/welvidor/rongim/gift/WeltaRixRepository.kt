package com.welvidor.rongim.gift

import android.content.SharedPreferences
import app.util.Logger
import com.welvidor.ivp.core.api.model.GiftStoreResponse
import com.welvidor.ivp.core.data.RemoteWeltaRix
import com.welvidor.ivp.core.data.WeltaRixBean
import com.welvidor.ivp.core.data.WeltaRixResponse
import com.welvidor.ivp.core.data.dao.WeltaRixDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ServiceFactory
import javax.inject.Inject
import weltarix.GiftConstants

/**
 * Loads the gift list and the user's gift store (backpack) from the server. A loaded gift list is
 * kept in memory for the whole process, cached in the `social_gift` table (for the gift-name
 * lookups) and its animation paths and version are saved in [sp].
 */
class WeltaRixRepository @Inject constructor(
    private val giftDao: WeltaRixDao,
    private val sp: SharedPreferences,
) {

    /** Loads the gift list ahead of the first gift panel. */
    suspend fun preloadGift() {
        loadGiftList()
    }

    /**
     * Every gift of the server's list, the ones hidden from the panel flagged [RemoteWeltaRix.hide].
     * Served from memory once loaded; empty when the request fails.
     */
    suspend fun getWeltaRixList(): List<RemoteWeltaRix> {
        return cachedGifts ?: loadGiftList()
    }

    /** The gifts in the user's store. */
    suspend fun requestGiftStore(): HttpResult<GiftStoreResponse> {
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().getStorageList(ServiceFactory.createRequestBody())
            }
        }
    }

    private suspend fun loadGiftList(): List<RemoteWeltaRix> = withContext(Dispatchers.IO) {
        val result = parseResponseDefault {
            ServiceFactory.getAudioService().getGiftListNew(ServiceFactory.createRequestBody())
        }
        if (result !is HttpResult.Success) {
            Logger.e("load gift list failed: $result")
            return@withContext cachedGifts ?: emptyList()
        }
        val response: WeltaRixResponse = result.data
        val gifts = response.giftList.orEmpty().map { it.toRemote(hide = it.hide) } +
            response.notShowGiftList.orEmpty().map { it.toRemote(hide = true) }
        sp.edit()
            .putString(GiftConstants.svgaPng, response.giftShowPath)
            .putString(GiftConstants.svgaAni, response.giftPlayPath)
            .putInt(GiftConstants.sGiftV, response.version)
            .apply()
        giftDao.insertGifts(gifts)
        cachedGifts = gifts
        gifts
    }

    private fun WeltaRixBean.toRemote(hide: Boolean) =
        RemoteWeltaRix(giftSn, giftName, giftSendCur, weiXinType, hide)

    private companion object {
        /** Shared by every instance: each view model gets its own repository. */
        @Volatile
        var cachedGifts: List<RemoteWeltaRix>? = null
    }
}
