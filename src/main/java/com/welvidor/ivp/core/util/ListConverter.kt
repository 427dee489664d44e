/*
 * Stores a string list in an ObjectBox column as Gson JSON and reads it back.
 */
package com.welvidor.ivp.core.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import app.util.Logger

/**
 * 用于数据库
 */
class ListConverter : PropertyConverter<List<String>, String> {
    override fun convertToDatabaseValue(entityProperty: List<String>?): String {
        val jsonString = Gson().toJson(entityProperty)
        Logger.i(jsonString)
        // Gson writes a null list as the text null, so an empty string is stored instead, and the
        // reader turns it back into an empty list.
        return if (entityProperty == null) "" else jsonString
    }

    /**
     * A null or empty column reads back as an empty mutable list, never null.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<String> {
        return if (databaseValue.isNullOrBlank()) {
            mutableListOf()
        } else {
            Gson().fromJson(
                databaseValue,
                object : TypeToken<List<String>>() {}.type
            )
        }
    }
}
