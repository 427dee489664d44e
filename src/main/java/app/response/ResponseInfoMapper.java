/*
 * Same unwrapping as ResponseInfo200Mapper but keyed on a different success code: data is emitted
 * on success, otherwise an ApiException error carries the code and message.
 */
package app.response;

import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.http.ApiException;

import io.reactivex.Observable;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public class ResponseInfoMapper<T> implements Function<ResponseInfo<T>, Observable<T>> {
    @Override
    public Observable<T> apply(ResponseInfo<T> responseInfo) {
        // 100000 marks a successful response
        if (responseInfo.getCode() == 100000) {
            if (responseInfo.getData() == null) {
                // Null data is replaced by an empty JSONObject, cast unchecked to T, so
                // subscribers still get exactly one item.
                return Observable.just((T) new JSONObject());
            } else {
                return Observable.just(responseInfo.getData());
            }
        } else {
            return Observable.error(new ApiException(responseInfo.getCode(), responseInfo.getMessage()));
        }
    }
}
