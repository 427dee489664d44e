package com.welvidor.natives.ivp.common.http.protocol

/**
 * The app's server. Its base address is a setting, the system property "ivp.server", and points
 * at this machine unless it is set.
 */
class Server(val baseUrl: String) {
    companion object {
        @JvmStatic
        fun getCurrentServer(): Server = Server(System.getProperty("ivp.server") ?: "http://localhost:8080/")
    }
}
