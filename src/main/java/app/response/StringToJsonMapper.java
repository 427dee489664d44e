/*
 * Parses a response string into a JSONObject after removing an optional callback wrapper, logging
 * and rethrowing when the text is not valid JSON.
 */
package app.response;

import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * Function to transfer {@link String} to {@link JSONObject}.
 */
public class StringToJsonMapper implements Function<String, JSONObject> {
    @Override
    public JSONObject apply(String response) throws Exception {
        // Strip the "mobile(...)" callback wrapper around the payload
        if (response.startsWith("mobile")) {
            response = response.substring("mobile".length());
        }
        if (response.startsWith("(")) {
            // Drops the first and last characters without checking the last one. For example,
            // mobile({"a":1}) becomes ({"a":1}) and then {"a":1}.
            response = response.substring(1, response.length() - 1);
        }
        JSONObject json = null;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            Logger.error("Not JSON: " + response);
            throw e;
        }
        return json;
    }
}
