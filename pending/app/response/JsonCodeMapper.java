package app.response;

import com.welvidor.natives.ivp.common.http.ApiException;

import nv.z_2;

import org.json.JSONObject;

import uv.o_2;

public class JsonCodeMapper implements o_2<JSONObject, z_2<JSONObject>> {
    @Override
    public z_2<JSONObject> apply(JSONObject responseInfo) throws Exception {
        // optInt yields 0 when "code" is missing or cannot be read as an int, so such responses
        // take the error path. optString yields "" for a missing message.
        int code = responseInfo.optInt("code");
        if (code == 200) {
            return z_2.k3(responseInfo);
        } else {
            return z_2.d2(new ApiException(code, responseInfo.optString("message")));
        }
    }
}
