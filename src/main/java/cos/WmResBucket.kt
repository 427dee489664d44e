/*
 * Names the wmres bucket with a test or formal prefix; CosUploader requires a mediaType for
 * uploads here.
 */
package cos

import app.util.ShareDataTester

class WmResBucket : CosBucket() {
    override fun getBucketName() =
        "${if (ShareDataTester.markTestFlag()) "test" else "formal"}-wmres-0000000000"
}
