/*
 * Checks each string value in an analytics Bundle against four regular expressions as soon as the
 * validator is built, and passes a yes/no predicate to the bundle's deepLinearFilter extension.
 * The patterns and the log texts are rebuilt at runtime by three private decoders. Each decoder
 * keeps its working values in shared state objects, so each one holds that object's lock while it
 * runs. A match writes a log line naming the key, the kind of match and the screen read at
 * construction, but only in debug or unit-test mode. Callers read the result through
 * bundleFiltered.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.deepLinearFilter
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.ActivityApplicationInstance
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.DebugAnalytics
import decoding.DecodeState2
import decoding.DecodeState4
import decoding.StringCipherState

class PIIValidator(private var bundleParams: Bundle) {

    /**
     * Read once at construction, before init runs, so every log line from this instance names the
     * same screen even if the current activity changes later; null becomes an empty string in
     * getLogMessage.
     */
    private var screenClass: String? = ActivityApplicationInstance.getNameCurrentActivity()

    /**
     * Returns the same Bundle object passed to the constructor, which has already gone through
     * filterParameters because init runs during construction.
     */
    val bundleFiltered: Bundle get() = bundleParams

    private fun filterParameters() {
        // The predicate returns true only for non-null values that match one of the patterns; a
        // null value short-circuits to false through the elvis operator.
        bundleParams.deepLinearFilter { key, value ->
            value?.run { isPersonallyIdentificableInformation(key, value) } ?: false
        }
    }

    private fun isPersonallyIdentificableInformation(key: String, value: String): Boolean {
        // The || chain stops at the first match, so a value matching several patterns is logged
        // once, under the earliest check in this order.
        return isCpfOrCnpj(key, value) ||
                isEmail(key, value) ||
                isCEP(key, value) ||
                isTelephone(key, value)
    }

    private fun isCpfOrCnpj(key: String, value: String): Boolean {
        // Regex.matches needs the whole value to fit the pattern, so a match embedded in longer
        // text returns false here; the same holds for the other three checks.
        if (cpfRegex.matches(value)) {
            sendLog(key, decryptString(
                TextUtils.getCapsMode("", 0, 0) + 8,
                View.resolveSize(0, 0) + 127,
                true,
                charArrayOf(),
                (ViewConfiguration.getTouchSlop() shr 8) + 5
            ).intern())
            return true
        }
        return false
    }

    private fun isEmail(key: String, value: String): Boolean {
        if (emailRegex.matches(value)) {
            sendLog(key, decryptString(
                5 - View.resolveSize(0, 0),
                154 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                false,
                charArrayOf(),
                2 - ExpandableListView.getPackedPositionChild(0L)
            ).intern())
            return true
        }
        return false
    }

    private fun isCEP(key: String, value: String): Boolean {
        if (cepRegex.matches(value)) {
            sendLog(key, decryptString(
                3 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                128 - TextUtils.indexOf("", '0'),
                true,
                charArrayOf(),
                2 - (Process.myTid() shr 22)
            ).intern())
            return true
        }
        return false
    }

    private fun isTelephone(key: String, value: String): Boolean {
        if (telephoneRegex.matches(value)) {
            sendLog(key, decryptString(
                9 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                159 - Color.argb(0, 0, 0, 0),
                true,
                charArrayOf(),
                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 2
            ).intern())
            return true
        }
        return false
    }

    /**
     * The two checks are independent, so with both flags on, the message goes to AnalyticsLog and
     * to standard output.
     */
    private fun sendLog(key: String, type: String) {
        if (DebugAnalytics.isDebug()) {
            AnalyticsLog.d(getLogMessage(key, type), LogSource.SDK_ANALYTICS)
        }
        if (DebugAnalytics.isUnitTest()) {
            println(getLogMessage(key, type))
        }
    }

    private fun getLogMessage(key: String, type: String): String {
        // Decodes a template and fills three placeholders with the key, the match type and the
        // screen name. The replacements run one after another, so text inserted for key is itself
        // scanned by the next two replace calls.
        return decryptString(
            78 - ((Process.getThreadPriority(0) + 20) shr 6),
            Color.argb(0, 0, 0, 0) + 144,
            true,
            charArrayOf(),
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 46
        ).intern()
            .replace(
                decryptString(
                    TextUtils.indexOf("", '0', 0) + 5,
                    147 - TextUtils.lastIndexOf("", '0'),
                    false,
                    charArrayOf(),
                    4 - View.MeasureSpec.getSize(0)
                ).intern(), key
            )
            .replace(
                decryptString(
                    TypedValue.complexToFloat(0).compareTo(0.0f) + 5,
                    154 - View.resolveSizeAndState(0, 0, 0),
                    false,
                    charArrayOf(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4
                ).intern(), type
            )
            .replace(
                decryptString(
                    12 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 155,
                    true,
                    charArrayOf(),
                    9 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                ).intern(), screenClass.orEmpty()
            )
    }

    /**
     * Each pattern is decoded lazily on first use and then cached for this instance, so a value
     * that matches an earlier check never triggers decoding of the later patterns.
     */
    private val cpfRegex by lazy { Regex(decryptCpf(
        110 - Drawable.resolveOpacity(0, 0),
        charArrayOf()
    ).intern()) }
    private val emailRegex by lazy { Regex(decryptKeyed(
        Drawable.resolveOpacity(0, 0) + 12,
        View.combineMeasuredStates(0, 0),
        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
        -1634553647128205090L,
        charArrayOf()
    ).intern()) }
    private val cepRegex by lazy { Regex(decryptKeyed(
        13 - (KeyEvent.getMaxKeyCode() shr 16),
        (Process.getThreadPriority(0) + 20) shr 6,
        (ExpandableListView.getPackedPositionGroup(0L) + 14971).toChar(),
        -9120057917313320081L,
        charArrayOf()
    ).intern()) }
    private val telephoneRegex by lazy { buildTelephoneRegex() }

    /**
     * Must stay after the lazy property declarations: Kotlin runs initializers in source order,
     * and moving this block above them would call filterParameters while the delegate fields are
     * still unset.
     */
    init {
        filterParameters()
    }

    private fun buildTelephoneRegex(): Regex {
        return Regex(decryptString(
            0,
            0,
            false,
            charArrayOf(),
        0))
    }

    /**
     * Fixed keys for the rounds in decryptCpf and the offset subtracted in decryptString, shared
     * by every instance.
     */
    companion object {
        private val keyA: Char = '\u14e9'
        private val keyB: Char = '\u3de5'
        private val keyC: Char = '\u81bd'
        private val keyE: Char = '\u39f0'
        private var cipherShift: Int = 57
    }

    // Decifra uma string ofuscada por deslocamento, rotação e inversão
    private fun decryptString(times: Int, padding: Int, shouldReverse: Boolean, cipherChars: CharArray, rotate: Int): String {
        // DecodeState4.current and shift are shared fields, so the lock keeps two threads from
        // overwriting each other's intermediate values.
        synchronized(DecodeState4.lock) {
            var result = CharArray(times)

            // Etapa 1: deslocar cada caractere
            for (i in 0 until times) {
                DecodeState4.current = cipherChars[i]
                result[i] = (DecodeState4.current.code + padding).toChar()
                // Each output code is the input code plus padding minus cipherShift (57), wrapping
                // within 16 bits; an input code of 100 with padding 127 gives 170.
                result[i] = result[i] - cipherShift
            }

            // Etapa 2: rotacionar
            if (rotate > 0) {
                // Rotates left by rotate places: with times 5 and rotate 2, [a,b,c,d,e] becomes
                // [c,d,e,a,b]. rotate must not exceed times, or the arraycopy ranges go out of
                // bounds; zero or a negative value skips this step.
                DecodeState4.shift = rotate
                val temp = CharArray(times)
                System.arraycopy(result, 0, temp, 0, times)

                System.arraycopy(temp, 0, result, times - DecodeState4.shift, DecodeState4.shift)
                System.arraycopy(temp, DecodeState4.shift, result, 0, times - DecodeState4.shift)
            }

            // Etapa 3: inverter ordem
            if (shouldReverse) {
                val reversed = CharArray(times)
                for (i in 0 until times) {
                    // Reversal runs after rotation, so with rotate 2 the two steps turn
                    // [a,b,c,d,e] into [b,a,e,d,c].
                    reversed[i] = result[times - i - 1]
                }
                result = reversed
            }

            return String(result)
        }
    }

    // Decifra uma string ofuscada com XOR por chave longa e chave de caractere
    private fun decryptKeyed(times: Int, shortKey: Int, extraKey: Char, longKey: Long, cipherChars: CharArray): String {
        synchronized(DecodeState2.lock) {
            val result = CharArray(times)
            for (i in 0 until times) {
                // Multiplies in Long, XORs in the character key, then keeps the low 32 bits; at i
                // 0 the offset is just the code of extraKey.
                val keyOffset = ((i * longKey) xor extraKey.code.toLong()).toInt()
                // Reads from offset shortKey, so cipherChars needs at least shortKey + times
                // entries; toChar keeps only the low 16 bits of the XOR.
                val decrypted = cipherChars[i + shortKey].code xor keyOffset
                result[i] = decrypted.toChar()
            }
            return String(result)
        }
    }

    // Decifra blocos de dois caracteres em 16 rodadas
    private fun decryptCpf(times: Int, cipherChars: CharArray): String {
        synchronized(StringCipherState.lock) {
            val result = CharArray(cipherChars.size)
            // The shared index is reset under the lock, so each call starts from the first block
            // no matter where an earlier call stopped.
            StringCipherState.index = 0
            val block = CharArray(2)

            // Works on pairs, reading index and index + 1, so cipherChars must have even length or
            // the last block throws.
            while (StringCipherState.index < cipherChars.size) {
                block[0] = cipherChars[StringCipherState.index]
                block[1] = cipherChars[StringCipherState.index + 1]

                // For each block, sum starts at 58224 and drops by 40503 in each of the 16 rounds;
                // Int arithmetic lets it wrap without error.
                var sum: Int = 58224
                val delta: Int = -40503

                for (i in 0 until 16) {
                    // Each round first updates the second half from the first, then updates the
                    // first half from the new second half, pairing keyB with keyE and keyA with
                    // keyC.
                    block[1] = (block[1].code - (((block[0].code shl 4) + keyB.code) xor
                            (block[0].code + sum) xor
                            ((block[0].code ushr 5) + keyE.code))).toChar()

                    block[0] = (block[0].code - (((block[1].code shl 4) + keyA.code) xor
                            (block[1].code + sum) xor
                            ((block[1].code ushr 5) + keyC.code))).toChar()

                    sum += delta
                }

                result[StringCipherState.index] = block[0]
                result[StringCipherState.index + 1] = block[1]
                StringCipherState.index += 2
            }

            // Keeps only the first times characters, dropping anything left at the end of the last
            // block; times must not exceed cipherChars.size.
            return String(result, 0, times)
        }
    }
}
