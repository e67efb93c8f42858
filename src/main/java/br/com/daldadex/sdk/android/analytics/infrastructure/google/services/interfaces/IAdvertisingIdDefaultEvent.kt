/*
 * Contract that returns a nullable Google advertising ID string for a nullable Context.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.google.services.interfaces

import android.content.Context

interface IAdvertisingIdDefaultEvent {
    fun getAdvertisingIDGoogle(context: Context?): String?
}
