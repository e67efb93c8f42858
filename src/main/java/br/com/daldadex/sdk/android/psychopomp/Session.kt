/*
 * Holds one shared CharonCrypto instance plus the HRP and session strings, and routes encryption,
 * decryption and prefix requests through it. The instance is created lazily by charon(context),
 * which must run before encrypt, decrypt or prefix, because those dereference it with !!. Each of
 * those three calls rebuilds its enforcement string with decode from arguments partly computed by
 * Android API calls, and passes charonHrp and OBOLUS along. clean resets the two session strings
 * but keeps the cipher instance.
 */
package br.com.daldadex.sdk.android.psychopomp

import android.content.Context
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.daldadex.CharonCrypto

/**
 * The Session keeps the charon object and the session values in memory to be used throughout this framework.
 */
internal object Session {
    private var charon: CharonCrypto? = null

    const val DANAKE = ""

    private const val DECODE_SHIFT = 186

    /**
     * Double-checked creation takes the lock only while the instance is missing, so the context
     * given on any later call is ignored.
     */
    fun charon(context: Context): CharonCrypto {
        if (charon == null) {

            synchronized(this) {
                if (charon == null) {
                    charon = CharonCrypto(context = context)
                }
            }
        }

        return charon!!
    }


    /**
     * Returns true when no instance has been created yet, even though it shares its name with the
     * getter above.
     */
    fun charon(): Boolean {
        return charon == null
    }

    /**
     * Identifier passed to the charon cipher together with every payload.
     */
    var charonHrp = ""

    /**
     * Session value kept alongside the HRP; reset by [clean].
     */
    var charonSession = ""

    /**
     * True for an empty or whitespace-only HRP, which is the state that clean leaves behind.
     */
    fun hasNotHrp(): Boolean {
        return charonHrp.isNullOrBlank()
    }

    fun clean() {
        charonHrp = ""
        charonSession = ""
    }


    internal fun encrypt(data: String): String {
        // The sign of this result, -1, 0 or 1, is added to 16 to give the length passed to decode.
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        return charon!!.encrypt(
            charonHrp,
            payload = data.toByteArray(),
            enforcement = decode(
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 16,
                View.MeasureSpec.getMode(0) + 273,
                true,
                charArrayOf(),
                14 - TextUtils.indexOf("", '0', 0)
            ).intern(),
            pk = OBOLUS
        )
    }

    internal fun decrypt(data: String): ByteArray {
        return charon!!.decrypt(
            charonHrp,
            sessionId = data,
            enforcement = decode(
                16 - View.MeasureSpec.makeMeasureSpec(0, 0),
                KeyEvent.getModifierMetaStateMask().toByte() + 274,
                true,
                charArrayOf(),
                63 - AndroidCharacter.getMirror('0').code
            ).intern(),
            pk = OBOLUS
        )
    }

    internal fun prefix(): String {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        return charon!!.prefix(
            decode(
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 16,
                273 - (ViewConfiguration.getTapTimeout() shr 16),
                true,
                charArrayOf(),
                15 - TextUtils.indexOf("", "", 0, 0)
            ).intern(),
            OBOLUS
        )
    }

    /**
     * Rebuilds a string: shifts every char by [offset] minus a fixed key, rotates the result
     * left by [rotation] and optionally reverses it.
     */
    private fun decode(length: Int, offset: Int, reverse: Boolean, encoded: CharArray, rotation: Int): String {
        // Each of the first length chars of encoded is shifted by offset minus DECODE_SHIFT, so
        // with offset 273 a char code rises by 87.
        var decoded = CharArray(length)
        var index = 0
        while (index < length) {
            val current = encoded[index]
            decoded[index] = (current.code + offset).toChar()
            decoded[index] = decoded[index] - DECODE_SHIFT
            index++
        }
        // This is a left rotation: with length 5 and rotation 2, abcde becomes cdeab. Rotation
        // must not exceed length, or arraycopy throws.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            System.arraycopy(copy, 0, decoded, length - rotation, rotation)
            System.arraycopy(copy, rotation, decoded, 0, length - rotation)
        }
        // Reversal runs after rotation, so cdeab ends as baedc.
        if (reverse) {
            val reversed = CharArray(length)
            index = 0
            while (index < length) {
                reversed[index] = decoded[length - index - 1]
                index++
            }
            decoded = reversed
        }
        return String(decoded)
    }


    const val X_CHARON_HRP = "X-Charon-HRP"
    const val X_CHARON_SESSION = "X-Charon-Session"
    const val X_CHARON_PARAMS = "X-Charon-Params"

    /**
     * Built on first access and then reused as the pk argument of every cipher call.
     */
    val OBOLUS: ByteArray by lazy {
        byteArrayOf()
    }
}
