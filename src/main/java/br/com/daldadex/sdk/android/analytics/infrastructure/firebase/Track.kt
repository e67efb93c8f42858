/*
 * Sends one analytics event through Firebase: the caller sets the event name, the parameter bundle
 * and the two logging flags with chained setters, then calls activate with a driver. activate
 * hands the bundle, event and this object to the driver's tratamentoDeDados and logs any non-null
 * result to the FirebaseInstance singleton under the event name. Unless logging is disabled, it
 * also passes the result to CustomLogger, then keeps it in bundleTreated. setDatalayer and
 * setEvent must be called before activate reaches the driver, because bundle and event are
 * lateinit.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.firebase

import android.os.Bundle
import android.view.ViewConfiguration

import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.ITrack
import br.com.daldadex.sdk.android.analytics.infrastructure.presentation.CustomLogger
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.FirebaseInstance
import br.com.daldadex.sdk.android.analytics.infrastructure.viewmodel.BaseSDKViewModel

import cipher.StringDecryptor

class Track : BaseSDKViewModel(), ITrack {

    private lateinit var bundle: Bundle
    /**
     * Holds the last non-null bundle returned by the driver; it stays empty until such a call and
     * is not cleared when a later call returns null.
     */
    var bundleTreated = Bundle()
        private set
    private var isDualTagging = false
    private var isLogDisable = false
    private lateinit var event: String

    override fun isGA4() = true

    override fun isLogDisable(isDisable: Boolean): ITrack = apply {
        isLogDisable = isDisable
    }

    override fun isDualTagging(isDualTagging: Boolean): ITrack = apply {
        this.isDualTagging = isDualTagging
    }

    override fun setDatalayer(datalayer: Bundle): ITrack = apply {
        bundle = datalayer
    }

    override fun setEvent(event: String): ITrack = apply {
        this.event = event
    }

    override fun activate(driver: Any) {
        // Any other driver type makes the call a no-op, so bundleTreated keeps its previous value.
        if (driver !is FirebaseManager) return
        val bundleTreated: Bundle? = driver.tratamentoDeDados(bundle, event, this)
        val eventName: String
        if (bundleTreated != null) {
            FirebaseInstance.getInstance().logEvent(this.event, bundleTreated)
            if (!isLogDisable) {
                // With dual tagging on, CustomLogger gets a name built by decrypt, while Firebase
                // still receives the plain event name.
                eventName = if (isDualTagging) {
                    decrypt(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf()).intern()
                } else {
                    this.event
                }
                CustomLogger.logEvent(eventName, bundleTreated)
            }
            this.bundleTreated = bundleTreated
        }
    }

    companion object {
        private var stringKey = -2028814986199643908L

        // Decodes an obfuscated string literal.
        private fun decrypt(offset: Int, data: CharArray): String {
            // The decoder's index and position are shared fields on StringDecryptor, so the whole
            // decode runs under its lock. From index 4 onward, each char is XORed with one of the
            // first four chars (index mod 4) and with position times stringKey. The first four
            // chars are left out of the returned string.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.decodeChars(stringKey, data, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong()
                            xor chars[StringDecryptor.index % 4].code.toLong()
                            xor StringDecryptor.position * stringKey).toInt().toChar()
                    StringDecryptor.index++
                }
                return String(chars, 4, chars.size - 4)
            }
        }
    }

}
