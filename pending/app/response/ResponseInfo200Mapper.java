package app.response;

import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.http.ApiException;

import nv.z_2;

import org.json.JSONObject;

import uv.o_2;

/**
 * Same as ResponseInfoMapper, except that success is code 200 rather than 100000. Null data again
 * becomes an empty JSONObject.
 */
public class ResponseInfo200Mapper<T> implements o_2<ResponseInfo<T>, z_2<T>> {
    @Override
    public z_2<T> apply(ResponseInfo<T> responseInfo) {

        if (responseInfo.getCode() == 200) {
            if (responseInfo.getData() == null) {
                return z_2.k3((T) new JSONObject());
            } else {
                return z_2.k3(responseInfo.getData());
            }
        } else {
            return z_2.d2(new ApiException(responseInfo.getCode(), responseInfo.getMessage()));
        }

    }
}
