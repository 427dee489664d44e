/*
 * Base type whose subclasses supply the bucket name that CosUploader uploads into.
 */
package cos

abstract class CosBucket {
    abstract fun getBucketName(): String
}
