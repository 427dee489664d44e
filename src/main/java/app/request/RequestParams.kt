package app.request

import com.welvidor.natives.ivp.common.bean.ImiRequestMap

/**
 * The request head of a paged call (AudienceFragment's room-user list): the signed-in user and the
 * page number.
 */
object RequestParams {
    @JvmStatic
    fun build(pageNo: Int): HashMap<String, Any> {
        val request = ImiRequestMap()
        request.addUserId()
        request.put("pageNo", pageNo)
        return request
    }
}
