/*
 * Unwraps a ResponseInfo whose code is 200 into an Observable of its data. Any other code becomes
 * an ApiException error carrying the code and message.
 */
package app.response;

import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.http.ApiException;

import io.reactivex.Observable;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public class ResponseInfo200Mapper<T> implements Function<ResponseInfo<T>, Observable<T>> {
    @Override
    public Observable<T> apply(ResponseInfo<T> responseInfo) {

        if (responseInfo.getCode() == 200) {
            if (responseInfo.getData() == null) {
                // Null data becomes an empty JSONObject through an unchecked cast, so the stream
                // still emits one item.
                return Observable.just((T) new JSONObject());
            } else {
                return Observable.just(responseInfo.getData());
            }
        } else {
            return Observable.error(new ApiException(responseInfo.getCode(), responseInfo.getMessage()));
        }

    }
}
