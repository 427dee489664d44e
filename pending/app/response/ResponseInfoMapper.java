package app.response;

import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.http.ApiException;

import nv.z_2;

import org.json.JSONObject;

import uv.o_2;

public class ResponseInfoMapper<T> implements o_2<ResponseInfo<T>, z_2<T>> {
    @Override
    public z_2<T> apply(ResponseInfo<T> responseInfo) {
        // 100000 marks a successful response
        if (responseInfo.getCode() == 100000) {
            // A null payload becomes an empty JSONObject. The cast is unchecked, so nothing
            // verifies T here.
            if (responseInfo.getData() == null) {
                return z_2.k3((T) new JSONObject());
            } else {
                return z_2.k3(responseInfo.getData());
            }
        } else {
            // Any other code, including 200, becomes an ApiException that carries the code and
            // message.
            return z_2.d2(new ApiException(responseInfo.getCode(), responseInfo.getMessage()));
        }
    }
}
