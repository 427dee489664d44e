// Stand-in for Tencent QCloud core: credentials that are valid between a begin and an expiry time.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    /** True while the current time (seconds) lies inside the credentials' validity window. */
    boolean isValid();
}
