/*
 * Pairs each process kind with a string value; APP and ZEGO reuse their constant names.
 */
package com.welvidor.natives.ivp.audio.log

enum class ProcessType(val value: String) {
    APP("APP"),
    ZEGO("ZEGO"),
    MESSAGE("长连接"),
}
