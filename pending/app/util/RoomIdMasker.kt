package app.util

import kotlin.text.StringsKt__StringsKt

object RoomIdMasker {
    fun maskRoomId(roomId: String): String {
        // Empty input returns early. Otherwise only the text before the first "-" reaches c4, e.g.
        // "abc-12" passes "abc".
        if (roomId.isEmpty()) return ""

        // 取第一个 "-" 之前的部分
        return StringsKt__StringsKt.c4(roomId.split("-")[0], "*")
    }
}
