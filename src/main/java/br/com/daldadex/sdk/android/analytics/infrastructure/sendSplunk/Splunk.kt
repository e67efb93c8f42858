/*
 * Groups an init step, three post overloads and an SSL handshake hook around shared state: a debug
 * flag, an identifier, a comparison string and a nullable Context. The post overloads accept a
 * Bundle with its Activity, a map of values, or a raw string. The private companion constants hold
 * the event field keys, the header name and the collector endpoint these members share.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.sendSplunk

import android.app.Activity
import android.content.Context
import android.os.Bundle

class Splunk {
    /**
     * This is a nullable Boolean that starts as false, in the same shape as the nullable splunk
     * and debug flags that init accepts.
     */
    private var debugSplunk: Boolean? = false
    private var dbIdentifier = String()
    private var context: Context? = null
    private var comparador = String()

    fun init(context: Context?, splunk: Boolean?, debug: Boolean?) {
    }


    /**
     * This overload takes a debug tag and an Activity that may be null, alongside the Bundle.
     */
    fun post(bundle: Bundle, debugTrack: String, activity: Activity?) {
    }

    fun post(data: Map<String, Any?>) {
    }

    fun post(data: String) {
    }

    fun handleSSLHandshake() {
    }


    /**
     * The constants are private, so only this class can see the keys and the collector URL.
     */
    companion object {
        private const val EVENT = "event"
        private const val P_SCREEN_CLASS = "screenClass"
        private const val P_DEBUG_TRACKER = "debugTrack"
        private const val P_DEBUG_INDENTIFIER = "debugIdentifier"
        private const val P_APPLICATION = "application"
        private const val P_APPLICATION_NAME = "analytics"
        private const val QUERY_AUTHORIZATION = "Authorization"
        private const val AUTHORIZATION = ""
        private const val URL = "https://collector.example:8088/services/collector/event"
        private const val Protocol_SSL = "SSL"
        private const val EMPTY = ""
    }
}
