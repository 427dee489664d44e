/*
 * Picks the audio bucket name, test or formal, from ShareDataTester.markTestFlag().
 */
package cos

import app.util.ShareDataTester

class AudioBucket : CosBucket() {
    override fun getBucketName() =
        if (ShareDataTester.markTestFlag()) "test-audio-0000000000" else "formal-audio-0000000000"
}
