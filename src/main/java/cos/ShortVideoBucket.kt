/*
 * Chooses the short-video bucket name, test or formal, from ShareDataTester.markTestFlag().
 */
package cos

import app.util.ShareDataTester

class ShortVideoBucket : CosBucket() {
    override fun getBucketName()
            = if (ShareDataTester.markTestFlag()) "test-short-video-0000000000"
    else "formal-short-video-0000000000"
}
