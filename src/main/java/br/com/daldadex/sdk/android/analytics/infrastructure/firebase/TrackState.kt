/*
 * Sends a screen-view event for one page through Firebase. Callers set the page name and optional
 * parameters with chained setters, then call activate with a FirebaseManager driver. activate
 * writes the page name, after replaceColonToBar, into the parameter bundle and passes that bundle
 * to the driver's tratamentoDeDados. It then adds one more string pair to the result, logs it to
 * the FirebaseInstance singleton and, unless disabled, to CustomLogger, and stores it in
 * bundleTreated. setPageName must come before activate, because valueState is lateinit.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.firebase

import android.graphics.PointF
import android.os.Bundle
import android.telephony.cdma.CdmaCellLocation

import br.com.daldadex.sdk.android.analytics.infrastructure.enums.AnalyticsEventTypeEnum
import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.ITagueamento
import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.ITagueamentoDePagina
import br.com.daldadex.sdk.android.analytics.infrastructure.presentation.CustomLogger
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.FirebaseInstance
import br.com.daldadex.sdk.android.analytics.infrastructure.viewmodel.BaseSDKViewModel

import cipher.DecodeState

class TrackState : BaseSDKViewModel(), ITagueamentoDePagina {

    /**
     * Starts empty. addParameters replaces it with the caller's own bundle, which paramAdicionais
     * then changes in place, so the caller's bundle also gets the page-name entry.
     */
    private var bundle = Bundle()
    private val evento = AnalyticsEventTypeEnum.ScreenView.value
    private lateinit var valueState: String
    var bundleTreated = Bundle()
        private set

    private var isCustomLogEnable = true
    /**
     * Stores the inverse of the argument, so isLogDisable(true) turns CustomLogger output off;
     * output is on by default.
     */
    override fun isLogDisable(isDisable: Boolean): ITagueamento = apply { isCustomLogEnable = !isDisable }
    override fun setPageName(pageName: String): ITagueamento = apply {
        valueState = pageName
    }
    override fun addParameters(parameters: Bundle): ITagueamento = apply { bundle = parameters }
    override fun activate(driver: Any) {
        if (driver !is FirebaseManager) return
        // The page name goes in before the driver runs, so tratamentoDeDados sees it.
        paramAdicionais(bundle)
        // withParamTrafficType extends a nullable Bundle, so a null result from the driver passes
        // through without anything being added.
        val bundleTreated = driver.tratamentoDeDados(bundle, evento)
            .withParamTrafficType()
        if(bundleTreated != null) {
            FirebaseInstance.getInstance().logEvent(evento, bundleTreated)
            if (isCustomLogEnable) CustomLogger.logEvent(evento, bundleTreated)
        }
        if(bundleTreated != null) this.bundleTreated = bundleTreated
    }

    private fun Bundle?.withParamTrafficType(): Bundle? = apply {
        // PointF.length(0, 0) is 0, so the sign term is 0 and the key's offset is 127 - 0 = 127.
        val length = PointF.length(0.0f, 0.0f)
        this?.putString(
            decrypt(byteArrayOf(), 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), null, null).intern(),
            decrypt(byteArrayOf(), 126 - android.os.Process.getGidForName(""), null, null).intern()
        )
    }

    private fun paramAdicionais(bundleLog: Bundle): Bundle {
        val pageName = replaceColonToBar(valueState)
        // Zero quarter-seconds convert to 0.0 degrees, so the sign term adds 0 and the offset is
        // 127.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        bundleLog.putString(
            decrypt(byteArrayOf(), (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 127, null, null).intern(),
            pageName
        )
        return bundleLog
    }

    companion object {
        private var useByteData = true
        private var charTable: CharArray = charArrayOf()
        private var charShift = 299
        private var useCharData = true

        // Decodes an obfuscated string literal from one of the given index arrays.
        private fun decrypt(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // The loop counters live in the shared DecodeState fields, so the decode holds its
            // lock. Only the first enabled path runs. On the byte path, the input is read back to
            // front, each value plus offset indexes charTable, and shift is subtracted from the
            // table char.
            synchronized(DecodeState.lock) {
                val table = charTable
                val shift = charShift
                if (useByteData) {
                    DecodeState.length = bytes.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                // This path subtracts offset from each char code instead of adding it. chars must
                // be non-null when the path is reached, because of the !!.
                if (useCharData) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                // This is the fallback when both flags are false. It reads ints the same way as
                // the char path, and ints must then be non-null.
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }

}
