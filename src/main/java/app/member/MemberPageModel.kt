/*
 * Pairs a member type code with its ordered list of MemberCardModel cards.
 */
package app.member

data class MemberPageModel(
    val memberType: Int,
    val memberCardList: List<MemberCardModel>
)
