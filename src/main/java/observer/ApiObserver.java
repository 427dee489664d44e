package observer;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.welvidor.natives.ivp.common.http.ApiException;
import com.welvidor.natives.ivp.sdk.R;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import app.util.Logger;
import app.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * The app's base RxJava observer for backend calls. Subclasses handle the answer in onNext. A
 * failure gets the default handling here unless a subclass overrides it: an {@link ApiException}
 * (the server answered with an error code) goes to {@link #onResultError}, which toasts the server's
 * message; any other error (HTTP status, no network, timeout, unreadable answer) is logged and
 * told to the user with a short toast.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("Http error: " + e);
        if (e instanceof ApiException) {
            onResultError((ApiException) e);
        } else if (e instanceof HttpException) {
            String msg = e.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(msg);
            } else {
                ToastUtils.showToast(R.string.imi_toast_common_net_error);
            }
        } else if (e instanceof JSONException || e instanceof JsonParseException
                || e instanceof ParseException) {
            ToastUtils.showToast(R.string.imi_toast_common_parse_error);
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ToastUtils.showToast(R.string.imi_toast_common_net_error);
        } else if (e instanceof SocketTimeoutException) {
            // Timeouts stay silent unless the debug switch is on.
            if (Logger.isTimeoutEnabled()) {
                ToastUtils.showToast(R.string.imi_toast_common_net_timeout);
            }
        } else {
            e.printStackTrace();
            ToastUtils.showToast(R.string.imi_toast_common_net_error);
        }
    }

    /**
     * The server answered with an error code. By default its message is shown; an answer without
     * a message gets the generic server-error text.
     */
    public void onResultError(ApiException ex) {
        if (ex == null) {
            return;
        }
        Logger.e("error code: " + ex.getCode() + ", " + ex.getMessage());
        if (TextUtils.isEmpty(ex.getMessage())) {
            ToastUtils.showToast(R.string.imi_toast_common_server_error);
        } else {
            ToastUtils.showToast(ex.getMessage());
        }
    }
}
