/*
 * One display row for the reward lists, holding pre-formatted text only.
 */
package app.reward

data class MessageOrCallRewardModel(
    val typeName: String,
    val reward: String,
    val time: String,
)
