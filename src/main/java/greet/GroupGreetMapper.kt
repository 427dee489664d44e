package greet

import com.welvidor.ivp.core.api.model.GroupGreetHistoryBean
import com.welvidor.ivp.core.api.model.GroupGreetTargetBean
import com.welvidor.rongim.greeting.group.GroupGreetHistoryModel
import com.welvidor.rongim.greeting.group.GroupGreetTargetModel

/**
 * Maps the group greeting beans of the server to the screen's models.
 */
object GroupGreetMapper {

    /** A missing replyStatus counts as no reply. */
    fun toTargetModel(bean: GroupGreetTargetBean): GroupGreetTargetModel =
        GroupGreetTargetModel(bean.userId, bean.avatar, bean.nickname, bean.replyStatus == 1)

    fun toHistoryModel(bean: GroupGreetHistoryBean): GroupGreetHistoryModel =
        GroupGreetHistoryModel(bean.msgId, bean.msg, bean.addTime, bean.userList.map(::toTargetModel))
}
