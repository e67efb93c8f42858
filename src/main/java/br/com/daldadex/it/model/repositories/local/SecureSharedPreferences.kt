/*
 * Wraps one private SharedPreferences file with typed getters whose defaults are false, null and
 * 0. Its writers use apply(), which updates memory at once, writes to disk in the background and
 * reports no failure; get and put add a Gson round trip through a string value.
 */
package br.com.daldadex.it.model.repositories.local

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type

/** The app's own values on the device, kept as JSON in its private preferences. */
class SecureSharedPreferences(context: Context, private val gson: Gson) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    /**
     * Returns null when the key is absent; otherwise the stored string is parsed as type.
     */
    fun <T> get(key: String, type: Type): T? = getString(key)?.let { gson.fromJson<T>(it, type) }

    fun put(key: String, value: Any) = putString(key, gson.toJson(value))

    fun remove(key: String) = preferences.edit().remove(key).apply()

    private companion object {
        const val PREFERENCES_NAME = "iti_secure_preferences"
    }
}
