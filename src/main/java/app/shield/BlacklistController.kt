/*
 * Keeps the local shield store in step with the server blacklist. syncBlacklist fetches the whole
 * list, and its observer replaces or clears the store by result code. toggleBlacklist asks the
 * local store whether to add or remove, sends the request, and on success its observer updates the
 * store, shows a toast and posts a ShieldEvent. The store changes only after a server reply, so
 * isBlacklisted reflects the last sync or successful toggle.
 */
package app.shield

import app.im.ImIdentityHelper
import observer.ApiObserver
import com.welvidor.ivp.core.api.model.IMBlackListResponse
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.sdk.R
import app.util.ToastUtils
import network.ServiceFactory

/**
 * Syncs and toggles the blacklist, keeping the local shield list in step with the server.
 */
class BlacklistController : androidx.lifecycle.ViewModel() {
    /**
     * Sync blacklist to local.
     */
    fun syncBlacklist() {
        ServiceFactory.getImService()
            .getBlacklist()
            .subscribe(BlacklistSyncObserver())
    }

    fun toggleBlacklist(userId: String) {
        val addToBlacklist = !isBlacklisted(userId)
        // An empty flag asks the server to add; "del" asks it to remove.
        val flag = if (addToBlacklist) "" else "del"
        val role = ImIdentityHelper.getIdentityFlag(userId)
        // The identity flag is sent as 1 when true and 0 when false.
        ServiceFactory.getImService().updateBlacklist(flag, userId, if (role) 1 else 0)
            .subscribe(ToggleBlacklistObserver(addToBlacklist, userId))
    }

    fun isBlacklisted(userId: String): Boolean {
        return ShieldRepository.isShielded(userId)
    }

    private class BlacklistSyncObserver : ApiObserver<IMBlackListResponse>() {
        override fun onNext(response: IMBlackListResponse) {
            // Result 0 replaces the local ids with the returned list, 1 empties the store, and any
            // other code leaves it unchanged.
            when (response.result) {
                0 -> {
                    ShieldRepository.replaceShields(response.data)
                }
                1 -> {
                    ShieldRepository.clearShields()
                }
                else -> {
                    // No ops
                }
            }
        }
    }

    private class ToggleBlacklistObserver(
            private val add: Boolean,
            private val userId: String,
    ) : ApiObserver<SimpleResult>() {
        override fun onNext(response: SimpleResult) {
            // A non-zero result leaves the store as it was and only shows the failure toast.
            if (response.result == 0) {
                if (add) {
                    ToastUtils.show("屏蔽成功")
                    ShieldRepository.addShield(userId)
                } else {
                    ToastUtils.show("取消屏蔽成功")
                    ShieldRepository.removeShield(userId)
                }
                // Notify update.
                org.greenrobot.eventbus.EventBus.getDefault().post(ShieldEvent(add))
            } else {
                ToastUtils.show(R.string.imi_im_defriend_fail)
            }
        }
    }
}
