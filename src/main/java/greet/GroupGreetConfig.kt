package greet

import com.welvidor.ivp.core.api.model.GroupGreetTargetBean
import com.welvidor.rongim.greeting.group.GroupGreetTargetModel

/**
 * The group greeting config: [freeCount] carries the price of one send in gold beans (the
 * server's costGold; 0 means the send is free) and [targets] the users a send goes to.
 */
data class GroupGreetConfig(
    val freeCount: Int,
    val targets: List<GroupGreetTargetModel>,
)

/** The server's target list as the screen's models, in server order. */
fun List<GroupGreetTargetBean>.toGreetList(): List<GroupGreetTargetModel> =
    map { GroupGreetMapper.toTargetModel(it) }
