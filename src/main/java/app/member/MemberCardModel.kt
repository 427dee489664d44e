/*
 * Immutable value fields for one member card, such as days, price, remaining days and award texts.
 */
package app.member

data class MemberCardModel(
    val days: Int,
    val price: Int,
    val remainDays: Int,
    val addOnNum: Int,
    val buyType: Int,
    val bubbleContent: String,
    val awardTitle: String,
    val awardDetail: String,
    val awardDetailHighlight: String
)
