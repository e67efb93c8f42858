package br.com.daldadex.iti.paymentbarcode.data.source

import android.content.Context

/**
 * The feature's local flag: present until the user has opened the barcode camera once, then
 * cleared.
 */
class LocalDataSource {

    fun hasLocalData(context: Context): Boolean = preferences(context).getBoolean(KEY_FIRST_TIME_CAMERA, true)

    fun clearLocalData(context: Context) {
        preferences(context).edit().putBoolean(KEY_FIRST_TIME_CAMERA, false).apply()
    }

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val PREFERENCES_NAME = "payment_barcode"
        const val KEY_FIRST_TIME_CAMERA = "first_time_camera"
    }
}
