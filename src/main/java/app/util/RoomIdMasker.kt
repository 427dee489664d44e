package app.util

object RoomIdMasker {
    fun maskRoomId(roomId: String): String {
        // Empty input returns early. Otherwise only the text before the first "-" reaches removePrefix, e.g.
        // "abc-12" passes "abc".
        if (roomId.isEmpty()) return ""

        // 取第一个 "-" 之前的部分
        return roomId.split("-")[0].removePrefix("*")
    }
}
