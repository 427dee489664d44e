package datasource

import app.common.IMUserMapper
import app.im.ImIdentityHelper
import app.response.ResponseInfoMapper
import com.welvidor.ivp.core.api.model.IMUserListResponse
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import com.welvidor.ivp.core.data.IMUser
import network.ServiceFactory
import observer.ApiObserver
import transformer.SchedulerTransformer
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads an IM user (by IM id) from the server, stores it in RemoteUserDao and hands it back as an
 * IMUser; greet first sends the call greeting to that user.
 */
@Singleton
class RemoteUserDatasource @Inject constructor() {

    /** Fetches the user for [imId]; [onLoaded] runs only when the server returns it. */
    fun fetchUser(imId: String, onLoaded: (IMUser) -> Unit) {
        val params = hashMapOf<String, Any>("userIds" to imId)
        ServiceFactory.getAudioService()
            .getUserInfoList(ServiceFactory.createRequestBody(params))
            .compose(SchedulerTransformer<IMUserListResponse>())
            .subscribe(object : ApiObserver<IMUserListResponse>() {
                override fun onNext(response: IMUserListResponse) {
                    val remoteUser = response.list?.firstOrNull() ?: return
                    RemoteUserDao.saveUser(remoteUser)
                    onLoaded(IMUserMapper.fromRemoteUser(remoteUser))
                }
            })
    }

    /** Sends the greeting to [imId], then loads that user and passes it to [onGreeted]. */
    fun greet(imId: String, onGreeted: (IMUser) -> Unit) {
        val params = hashMapOf<String, Any>("toUserId" to ImIdentityHelper.stripAliasPrefix(imId))
        ServiceFactory.getAudioService()
            .greetInvite(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper<Any>())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                    fetchUser(imId, onGreeted)
                }
            })
    }
}
