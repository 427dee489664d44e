package app.request

/**
 * The file name of the small icon of the gift [giftId] under the gift base address, as
 * ImageUtils.loadGiftByFileName takes it (it adds ".png"): the same picture as
 * AgreementUrls.giftIconUrl.
 */
fun getGiftIcon(giftId: Int): String = "icon/$giftId"
