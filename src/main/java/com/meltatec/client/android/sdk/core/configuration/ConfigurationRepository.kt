package com.meltatec.client.android.sdk.core.configuration

import org.json.JSONObject

/**
 * The SDK's configuration, values by key; a key it does not hold reads as false or 0, or as the
 * default the caller gives.
 */
class ConfigurationRepository(private val values: JSONObject) {

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = values.optBoolean(key, defaultValue)

    fun getInt(key: String): Int = values.optInt(key)

    fun getLong(key: String): Long = values.optLong(key)

    fun getDouble(key: String): Double = values.optDouble(key, 0.0)
}
