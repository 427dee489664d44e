package app.auth

/**
 * Route strings under the apps scheme, kept as compile-time constants.
 */
object AppUrls {

    /**
     * 意见反馈
     */
    const val bugReportUrl = "apps://bugSvip"

    /**
     * 七天任务
     */
    const val sevenDayTaskUrl = "apps://sevenDayTask"
}
