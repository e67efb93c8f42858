/*
 * Declares the session operations for the deletion flow. Only clearSession has a body: it removes
 * three keys from the store given by context.prefs() and writes them together with apply().
 */
package br.com.daldadex.iti.deleteaccount.provider

import android.content.Context

import br.com.daldadex.iti.sdk.itiktxcore.extensions.prefs

interface DeleteAccountSessionProvider {
    fun setSessionValue(value: Double)
    fun resetSession()
    fun getAcquireUser(): String

    fun clearSession(context: Context) {
        with(context.prefs().edit()) {
            remove("has_consent_acquire")
            remove("user_acquire")
            remove("time_acquire")
            apply()
        }
    }
}
