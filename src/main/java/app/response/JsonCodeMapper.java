/*
 * Turns a JSON response into an Observable that emits the response when its code is 200 and fails
 * with ApiException otherwise.
 */
package app.response;

import com.welvidor.natives.ivp.common.http.ApiException;

import io.reactivex.Observable;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public class JsonCodeMapper implements Function<JSONObject, Observable<JSONObject>> {
    @Override
    public Observable<JSONObject> apply(JSONObject responseInfo) throws Exception {
        // optInt yields 0 when code is absent, so such a response fails with code 0.
        int code = responseInfo.optInt("code");
        if (code == 200) {
            return Observable.just(responseInfo);
        } else {
            return Observable.error(new ApiException(code, responseInfo.optString("message")));
        }
    }
}
