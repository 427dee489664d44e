/*
 * Stores a string array in an ObjectBox column as Gson JSON; a null array is written as an empty
 * string, and an empty or null column reads back as an empty array.
 */
package com.welvidor.ivp.core.util

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter

class StringArrayConverter : PropertyConverter<Array<String>, String> {
    override fun convertToDatabaseValue(entityProperty: Array<String>?): String {
        return if (entityProperty == null) "" else Gson().toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): Array<String> {
        return if (databaseValue.isNullOrEmpty()) {
            emptyArray()
        } else {
            Gson().fromJson(
                databaseValue,
                StringArrayTypeToken().type
            )
        }
    }
}
