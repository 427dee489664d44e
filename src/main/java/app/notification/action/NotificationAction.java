package app.notification.action;

import java.io.File;

/**
 * Told how a download registered on {@link app.notification.NotificationChannelOptions#addAction}
 * goes: started, progress ({@code progress} of {@code total} bytes; total -1 when the size is
 * unknown), finished with the file, failed, or cancelled.
 */
public interface NotificationAction {
    void start();

    void onProgress(int total, int progress);

    void onSuccess(File file);

    void onFailure(Exception e);

    void cancel();
}
