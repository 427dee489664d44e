package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

/**
 * Description:
 *
 * Function to transform bean object to {@link JSONObject}
 */
public class JsonObjectMapper implements Function<Object, JSONObject> {

    @Override
    public JSONObject apply(Object obj) throws Exception {
        JSONObject jsonObject = null;
        String s = new Gson().toJson(obj);
        // When the string from Gson().y is null, no parse is attempted and null is returned.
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
