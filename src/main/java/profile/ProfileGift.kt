/*
 * Holds a gift's id, name and count for profile display.
 */
package profile

data class ProfileGift(
    var giftId: Int,
    var giftName: String,
    var giftNum: Int
) {
    override fun toString(): String {
        return "ProfileGiftUIModel(giftId=$giftId, giftName=$giftName, giftNum=$giftNum)"
    }
}
