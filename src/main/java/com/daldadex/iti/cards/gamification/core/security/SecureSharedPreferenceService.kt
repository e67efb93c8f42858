/*
 * Stores and reads boolean flags in the injected SecureStorage, with writes going through its
 * SharedPreferences editor.
 */
package com.daldadex.iti.cards.gamification.core.security

import android.content.SharedPreferences

import br.com.daldadex.security.securestorage.SecureStorage

internal class SecureSharedPreferenceService(private val secureStorage: SecureStorage) {

    fun putBoolean(key: String, value: Boolean) {
        // Fails with ClassCastException unless secureStorage also implements SharedPreferences.
        val editor = (secureStorage as SharedPreferences).edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBoolean(key: String, value: Boolean): Boolean {
        return secureStorage.getBoolean(key, value)
    }
}
