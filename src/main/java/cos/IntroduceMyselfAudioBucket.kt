/*
 * Chooses the introduce-myself audio bucket name, test or formal, from
 * ShareDataTester.markTestFlag().
 */
package cos

import app.util.ShareDataTester

class IntroduceMyselfAudioBucket : CosBucket() {
    override fun getBucketName() =
        if (ShareDataTester.markTestFlag()) "test-introduce-myself-audio-0000000000"
        else "formal-introduce-myself-audio-0000000000"
}
