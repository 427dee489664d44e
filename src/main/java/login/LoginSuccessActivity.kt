/*
 * Base activity that closes itself on login success. It is registered on the default EventBus from
 * onCreate until onDestroy, so subclasses must call super in both. On a LoginSuccessEvent,
 * delivered on the main thread, it clears the one-key login cache for this context and finishes.
 */
package login

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import android.os.Bundle
import com.welvidor.ivp.login.login.ThirdPartLoginSupportActivity
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class LoginSuccessActivity : ThirdPartLoginSupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent) {
        OneKeyLoginManager.getInstance().clearScripCache(this)
        finish()
    }
}
