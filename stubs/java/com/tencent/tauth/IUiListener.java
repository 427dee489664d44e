// Stand-in for com.tencent.tauth.IUiListener of the QQ open SDK (not served by any registry).
package com.tencent.tauth;

/** Result callback of the QQ SDK's calls. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
