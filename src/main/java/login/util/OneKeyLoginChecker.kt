/*
 * Recognizes one-key login SDK activities by their fully qualified class name. One method compares
 * a given name against four fixed names. The other asks ActivityChecker whether any of the same
 * four is present.
 */
package login.util

import app.util.ActivityChecker

object OneKeyLoginChecker {
    @JvmStatic
    fun isOneKeyLoginActivity(className: String): Boolean {
        // Only exact string matches count, so a subclass or a differently named class returns
        // false.
        return className == "com.chuanglan.shanyan_sdk.view.CmccLoginActivity" ||
                className == "com.cmic.gen.sdk.view.GenLoginAuthActivity" ||
                className == "com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity" ||
                className == "com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity"
    }

    @JvmStatic
    fun isOneKeyLoginActivityOnTop(): Boolean {
        val checker = ActivityChecker.getInstance()
        // Returns true as soon as ActivityChecker reports any of the four classes, checked in this
        // order.
        return checker.hasActivity("com.chuanglan.shanyan_sdk.view.CmccLoginActivity") ||
                checker.hasActivity("com.cmic.gen.sdk.view.GenLoginAuthActivity") ||
                checker.hasActivity("com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity") ||
                checker.hasActivity("com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity")
    }

}
