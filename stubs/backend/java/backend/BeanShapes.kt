// Stand-in for the app's server: the answer shapes, read from the app's own Retrofit interfaces.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The shape of each answer, taken from the app's own service interfaces: for every declared path
 * (ApiService, ChatApi) and for the open protocol methods of OpenApi / ApiService2, the bean the
 * caller parses, filled with empty values ("" for text, 0 for numbers, [] for lists, nested beans
 * likewise). An endpoint without its own handler answers this skeleton, so every field a caller
 * reads is present.
 */
object BeanShapes {

    /** REST path (no leading "/") -> the type inside ResponseInfo<T> (ApiService) or the answer type (ChatApi). */
    private val pathTypes: Map<String, Type> by lazy {
        scan("app.api.ApiService", unwrapResponseInfo = true) + scan("chat.api.ChatApi", unwrapResponseInfo = false)
    }

    /** Open protocol method name -> the type inside ResponseInfo<T>. */
    private val protocolTypes: Map<String, Type> by lazy {
        val types = HashMap<String, Type>()
        for (name in listOf("app.api.ApiService2", "app.api.OpenApi")) {
            val iface = loadClass(name) ?: continue
            for (method in iface.methods) {
                answerType(method, true)?.let { types[method.name] = it }
            }
        }
        types
    }

    /** Whether the app declares this REST path (ApiService or ChatApi). */
    fun declares(path: String): Boolean = pathTypes.containsKey(path.trimStart('/'))

    /** The empty-valued answer data for a declared REST path, or {} when none is declared. */
    fun forPath(path: String): JsonElement =
        pathTypes[path.trimStart('/')]?.let { skeleton(it, 0) } ?: JsonObject()

    /** The empty-valued data of the open protocol method [method] (e.g. "getRequiredInfo"). */
    fun forProtocolMethod(method: String): JsonElement =
        protocolTypes[method]?.let { skeleton(it, 0) } ?: JsonObject()

    /** All declared REST paths, for the start-up log. */
    fun declaredPaths(): Set<String> = pathTypes.keys

    private fun loadClass(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: Throwable) {
        null
    }

    private fun scan(interfaceName: String, unwrapResponseInfo: Boolean): Map<String, Type> {
        val iface = loadClass(interfaceName) ?: return emptyMap()
        val types = HashMap<String, Type>()
        val methods = try {
            iface.methods
        } catch (e: Throwable) {
            return emptyMap()
        }
        for (method in methods) {
            val path = method.getAnnotation(POST::class.java)?.value
                ?: method.getAnnotation(GET::class.java)?.value
                ?: continue
            val type = answerType(method, unwrapResponseInfo) ?: continue
            types.putIfAbsent(path.trimStart('/'), type)
        }
        return types
    }

    /**
     * The answer type of a service method: the argument of Observable<...> or, for a suspend
     * function, of its Continuation; inside ResponseInfo<T> when [unwrapResponseInfo].
     */
    private fun answerType(method: java.lang.reflect.Method, unwrapResponseInfo: Boolean): Type? = try {
        val params = method.genericParameterTypes
        val last = params.lastOrNull()
        var type: Type? = if (last is ParameterizedType && (last.rawType as Class<*>).name == "kotlin.coroutines.Continuation") {
            last.actualTypeArguments[0]
        } else {
            val returned = method.genericReturnType
            if (returned is ParameterizedType) returned.actualTypeArguments[0] else returned
        }
        type = lowerOrSelf(type)
        if (unwrapResponseInfo) {
            type = if (type is ParameterizedType && (type.rawType as Class<*>).simpleName == "ResponseInfo") {
                lowerOrSelf(type.actualTypeArguments[0])
            } else {
                Any::class.java
            }
        }
        type
    } catch (e: Throwable) {
        null
    }

    private fun lowerOrSelf(type: Type?): Type? = when (type) {
        is WildcardType -> type.lowerBounds.firstOrNull() ?: type.upperBounds.firstOrNull()
        else -> type
    }

    /** The empty value of [type], nested beans filled up to a few levels. */
    fun skeleton(type: Type, depth: Int): JsonElement {
        val raw: Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is WildcardType -> return skeleton(lowerOrSelf(type) ?: Any::class.java, depth)
            else -> return JsonObject()
        }
        return when {
            raw == String::class.java || raw == CharSequence::class.java -> JsonPrimitive("")
            raw == java.lang.Boolean::class.java || raw == java.lang.Boolean.TYPE -> JsonPrimitive(false)
            raw == java.lang.Character::class.java || raw == Character.TYPE -> JsonPrimitive("")
            raw.isPrimitive || Number::class.java.isAssignableFrom(raw) -> JsonPrimitive(0)
            raw.isArray || Collection::class.java.isAssignableFrom(raw) -> JsonArray()
            Map::class.java.isAssignableFrom(raw) -> JsonObject()
            raw.isEnum -> raw.enumConstants?.firstOrNull()?.let { JsonPrimitive((it as Enum<*>).name) } ?: JsonNull.INSTANCE
            raw == Any::class.java || raw.name.startsWith("org.json.") || raw.name.startsWith("com.google.gson.") -> JsonObject()
            raw.name.startsWith("java.") || raw.name.startsWith("android.") || raw.isInterface -> JsonNull.INSTANCE
            depth > 4 -> JsonNull.INSTANCE
            else -> beanSkeleton(raw, depth)
        }
    }

    private fun beanSkeleton(raw: Class<*>, depth: Int): JsonElement {
        val answer = JsonObject()
        var cls: Class<*>? = raw
        while (cls != null && cls != Any::class.java && !cls.name.startsWith("java.") && !cls.name.startsWith("android.")) {
            val fields = try {
                cls.declaredFields
            } catch (e: Throwable) {
                break
            }
            for (field in fields) {
                if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) || field.isSynthetic) continue
                val name = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                if (!answer.has(name)) answer.add(name, skeleton(field.genericType, depth + 1))
            }
            cls = cls.superclass
        }
        return answer
    }
}
