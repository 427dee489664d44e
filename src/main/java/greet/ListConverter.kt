package greet

import com.welvidor.ivp.core.api.model.GroupGreetHistoryBean
import com.welvidor.rongim.greeting.group.GroupGreetHistoryModel
import com.welvidor.rongim.greeting.group.GroupGreetTargetModel

/**
 * Turns the group greeting lists into the adapters' lists.
 */
object ListConverter {

    fun toHistoryModels(list: List<GroupGreetHistoryBean>): List<GroupGreetHistoryModel> =
        list.map(GroupGreetMapper::toHistoryModel)

    /** A copy the adapter may change. */
    fun toTargetModels(list: List<GroupGreetTargetModel>): MutableList<GroupGreetTargetModel> =
        list.toMutableList()
}
