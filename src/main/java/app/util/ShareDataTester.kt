/*
 * Stores isTest = true in the share_data store and always returns false.
 */
package app.util

object ShareDataTester {

    fun markTestFlag(): Boolean {
        PreferenceStore.open("share_data").put("isTest", true)
        return false
    }
}
