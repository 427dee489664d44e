// Stand-in for the app's server: the HTTP server (JDK com.sun.net.httpserver) and its entry point.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors

/**
 * A stand-in for the app's backend, run on this machine: one HTTP server that answers every base
 * address the app uses (all of them are the one "ivp.server" address): the open protocol
 * (POST open/open.do?ACID=n, [ProtocolHandler]), the REST calls of ApiService (v1/..., v2/...,
 * [RestHandler]) and the IM helper calls of ChatApi (user/..., chatroom/..., [ChatHandler]).
 * It keeps its state in memory ([BackendState]) and computes each answer from the requests.
 */
class BackendServer private constructor(private val server: HttpServer, val state: BackendState) {

    /** The base address to give the app, e.g. "http://localhost:8080/". */
    val url: String = "http://localhost:" + server.address.port + "/"

    val port: Int get() = server.address.port

    private val protocol = ProtocolHandler(state)
    val rest = RestHandler(state)
    private val chat = ChatHandler(state)

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newFixedThreadPool(4) { runnable ->
            Thread(runnable, "backend-stand-in").apply { isDaemon = true }
        }
        server.start()
    }

    /** Stops answering and frees the port. */
    fun stop() {
        server.stop(0)
        (server.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    /** The latest verification code "sent" to [mobileNo], as the user would read it in the SMS. */
    fun lastCode(mobileNo: String): String? = state.lastCode(mobileNo)

    private fun handle(exchange: HttpExchange) {
        val answer: JsonElement = try {
            val call = Call.read(exchange)
            val path = call.path
            val release = state.release
            if (path.startsWith(BackendState.RELEASE_PATH)) {
                // The published release's package, downloaded by the app's updater.
                return file(exchange, release?.takeIf { path == BackendState.RELEASE_PATH + it.version + ".apk" }?.apk, "application/vnd.android.package-archive")
            }
            if (path == BackendState.AD_PATH) {
                // The published startup ad's image, fetched by the app's prefetch.
                return file(exchange, state.startupAd?.image, "image/png")
            }
            if (path.startsWith(BackendState.AVATAR_PATH)) {
                // An avatar the stand-in handed out (ACID 2431, required info saved without one).
                val n = path.removePrefix(BackendState.AVATAR_PATH).removeSuffix(".png").toIntOrNull()?.takeIf { it in 0 until BackendState.AVATARS }
                return file(exchange, n?.let { BackendState.plainImage(it, BackendState.AVATARS) }, "image/png")
            }
            if (path.startsWith(BackendState.GIFT_PATH)) {
                // The icon of a gift the stand-in lists (v1/gift/giftListNew), as the message wall and gift panels load it.
                val n = state.gifts.indexOfFirst { path == BackendState.GIFT_PATH + it.sn + ".png" }.takeIf { it >= 0 }
                return file(exchange, n?.let { BackendState.plainImage(it, state.gifts.size) }, "image/png")
            }
            if (path.startsWith(BackendState.UPLOAD_PATH)) {
                // A file the app uploaded (v1/upload), fetched back from the address the upload answered.
                return file(exchange, state.upload(path), "application/octet-stream")
            }
            when {
                path == "open/open.do" -> protocol.answer(call)
                path.startsWith("v1/") || path.startsWith("v2/") -> rest.answer(call)
                path.startsWith("user/") || path.startsWith("chatroom/") -> chat.answer(call)
                OTHER_SERVICES.any { path.startsWith(it) } -> {
                    // RoomUserApi's room, login, game, system and banner services: recorded, answered plainly.
                    state.report(path, null, call.rawBody)
                    Answers.envelope(Answers.PROTOCOL_OK, "", JsonObject())
                }
                else -> {
                    exchange.sendResponseHeaders(404, -1)
                    exchange.close()
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Answers.fail(500, "系统错误: " + e.message)
        }
        val bytes = GSON.toJson(answer).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Answers with [bytes] of [type], or 404 when there are none. */
    private fun file(exchange: HttpExchange, bytes: ByteArray?, type: String) {
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    companion object {
        private val OTHER_SERVICES = listOf("room/", "login/", "game/", "system/", "banner/", "mobile/", "uploadservlet", "lsvdm")

        private val GSON = GsonBuilder().disableHtmlEscaping().serializeNulls().create()

        /** Starts the stand-in on [port] of the loopback interface (0 = any free port). */
        @JvmStatic
        fun start(port: Int): BackendServer {
            val server = HttpServer.create(InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0)
            return BackendServer(server, BackendState())
        }

        /**
         * Starts the stand-in on the port of the system property "ivp.server" (the app's server
         * setting; default http://localhost:8080/) and keeps running.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val setting = System.getProperty("ivp.server") ?: "http://localhost:8080/"
            val port = URI(setting).port.takeIf { it > 0 } ?: 8080
            val backend = start(port)
            println("[backend] stand-in for the app's server at ${backend.url} (${BeanShapes.declaredPaths().size} REST paths declared)")
            Thread.currentThread().join()
        }
    }
}

/**
 * One request as the handlers read it: its path (without the leading "/"), query, headers and
 * JSON body. For the open protocol [data] is the body's "data" object; for REST calls it is the
 * body itself.
 */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    private val headers: Map<String, List<String>>,
    val rawBody: String,
    val body: JsonObject,
    /** The body's bytes, as sent (a multipart upload's file among them). */
    val bytes: ByteArray,
) {
    val data: JsonObject = body.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: body

    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()

    /** The address under which this server serves [path], as the caller reached it. */
    fun servedUrl(path: String): String = "http://" + header("Host") + "/" + path

    fun queryParam(name: String): String? = query[name]?.firstOrNull()

    /** A value from the body (data) or else the query, as text. */
    fun param(vararg names: String): String? {
        for (name in names) {
            val value = data.get(name)
            if (value != null && !value.isJsonNull) {
                return if (value.isJsonPrimitive) value.asString else value.toString()
            }
            queryParam(name)?.let { return it }
        }
        return null
    }

    fun intParam(vararg names: String): Int? = param(*names)?.toDoubleOrNull()?.toInt()

    /** The uid the caller names: the "uid" header, else the "userId" query parameter. */
    val callerUid: Int? get() = (header("uid") ?: queryParam("userId"))?.toIntOrNull()

    /** The session token the caller carries: the "token" header, else the "token" query parameter. */
    val token: String? get() = header("token")?.takeIf { it.isNotEmpty() } ?: queryParam("token")

    companion object {
        fun read(exchange: HttpExchange): Call {
            val uri = exchange.requestURI
            val query = LinkedHashMap<String, MutableList<String>>()
            uri.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach { pair ->
                val eq = pair.indexOf('=')
                val key = URLDecoder.decode(if (eq < 0) pair else pair.substring(0, eq), "UTF-8")
                val value = if (eq < 0) "" else URLDecoder.decode(pair.substring(eq + 1), "UTF-8")
                query.getOrPut(key) { ArrayList() }.add(value)
            }
            val bytes = exchange.requestBody.use { it.readBytes() }
            val raw = String(bytes, StandardCharsets.UTF_8)
            val body = try {
                JsonParser.parseString(raw).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            } catch (e: Exception) {
                JsonObject()
            }
            return Call(
                exchange.requestMethod,
                uri.path.trimStart('/'),
                query,
                exchange.requestHeaders,
                raw,
                body,
                bytes,
            )
        }
    }
}

/** The answer envelopes: ResponseInfo {code, message, data}. */
object Answers {
    /** Success of the REST (v1) calls: code 100000. */
    const val REST_OK = 100000

    /** Success of the open protocol calls: code 200. */
    const val PROTOCOL_OK = 200

    fun envelope(code: Int, message: String, data: JsonElement?): JsonObject = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        add("data", data ?: com.google.gson.JsonNull.INSTANCE)
    }

    fun fail(code: Int, message: String): JsonObject = envelope(code, message, null)

    fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        for ((key, value) in pairs) put(this, key, value)
    }

    fun put(target: JsonObject, key: String, value: Any?) {
        when (value) {
            null -> target.add(key, com.google.gson.JsonNull.INSTANCE)
            is JsonElement -> target.add(key, value)
            is Number -> target.addProperty(key, value)
            is Boolean -> target.addProperty(key, value)
            else -> target.addProperty(key, value.toString())
        }
    }

    /** [skeleton] with the given fields set over it (fields the skeleton lacks are added). */
    fun fill(skeleton: JsonElement, vararg pairs: Pair<String, Any?>): JsonObject {
        val target = if (skeleton.isJsonObject) skeleton.asJsonObject else JsonObject()
        for ((key, value) in pairs) put(target, key, value)
        return target
    }
}
