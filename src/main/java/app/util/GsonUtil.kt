package app.util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * The app's JSON helper over one shared Gson. fromJson and parseStrToList are lenient: null, empty
 * or malformed JSON gives null (an empty list) and is logged. parse hands the text to Gson as it
 * is, so malformed JSON throws. getValue reads one field of a JSON object.
 */
object GsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            Logger.e("GsonUtil.fromJson ${clazz.simpleName}: ${e.message}")
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: JsonParseException) {
            Logger.e("GsonUtil.fromJson $type: ${e.message}")
            null
        }
    }

    @JvmStatic
    fun <T> parse(json: String, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> parseStrToList(json: String?, type: Type): List<T> = fromJson<List<T>>(json, type) ?: emptyList()

    /**
     * The value of [key] in the JSON object [json]: a string value as it is, any other value as
     * its JSON text; "" when the key is absent or [json] is not a JSON object.
     */
    @JvmStatic
    fun getValue(json: String?, key: String): String {
        if (json.isNullOrEmpty()) return ""
        return try {
            val element = JsonParser.parseString(json)
            if (!element.isJsonObject) return ""
            val value = element.asJsonObject.get(key) ?: return ""
            when {
                value.isJsonNull -> ""
                value.isJsonPrimitive && value.asJsonPrimitive.isString -> value.asString
                else -> value.toString()
            }
        } catch (e: JsonParseException) {
            Logger.e("GsonUtil.getValue $key: ${e.message}")
            ""
        }
    }
}
