// Stand-in for Tencent QCloud core: keeps the last fetched credentials and fetches new ones when they are missing or expired.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {
    private volatile QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    /** Fetches new credentials now. */
    public void refresh() {
        credentials = fetchNewCredentials();
    }

    public QCloudLifecycleCredentials getCredentials() {
        QCloudLifecycleCredentials current = credentials;
        if (current == null || !current.isValid()) {
            refresh();
            current = credentials;
        }
        return current;
    }
}
