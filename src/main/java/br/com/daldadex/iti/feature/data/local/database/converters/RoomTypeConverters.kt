package br.com.daldadex.iti.feature.data.local.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Keeps a list of strings in one text column as a JSON array. */
class RoomTypeConverters {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: List<String>?): String = gson.toJson(list.orEmpty())

    @TypeConverter
    fun stringToList(value: String?): List<String> =
        value?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }.orEmpty()
}
