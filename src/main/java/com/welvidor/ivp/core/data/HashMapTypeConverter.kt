package com.welvidor.ivp.core.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap

/**
 * Room converter for a HashMap<String, String> column (Remark.remarks): the map is stored as a
 * JSON object string and read back from it. A null or empty column reads back as an empty map.
 */
class HashMapTypeConverter {

    @TypeConverter
    fun fromHashMap(map: HashMap<String, String>?): String {
        return Gson().toJson(map ?: HashMap<String, String>())
    }

    @TypeConverter
    fun toHashMap(value: String?): HashMap<String, String> {
        if (value.isNullOrEmpty()) return HashMap()
        return Gson().fromJson(value, object : TypeToken<HashMap<String, String>>() {}.type)
            ?: HashMap()
    }
}
