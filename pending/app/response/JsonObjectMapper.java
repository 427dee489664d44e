package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import uj.e_2;

import uv.o_2;

/**
 * Description:
 *
 * Function to transform bean object to {@link JSONObject}
 */
public class JsonObjectMapper implements o_2<Object, JSONObject> {

    @Override
    public JSONObject apply(Object obj) throws Exception {
        JSONObject jsonObject = null;
        String s = new e_2().y(obj);
        // When the string from e_2().y is null, no parse is attempted and null is returned.
        if (null == s) {
            return null;
        }
        try {
            jsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
