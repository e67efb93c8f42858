/*
 * Builds the intents the attendance feature uses to leave its own flow. createIntent always opens
 * DisabledFeatureActivity. createRouterInstance opens GenericErrorActivity with a bundle holding
 * the fields of RouterData plus three fixed boolean flags. The bundle keys are not literals: each
 * is rebuilt at runtime by decodeString or decipherString in the companion object, from the tables
 * and key constants stored there. Both decoders keep their working values in shared state objects
 * and lock on them, so only one decode of each kind runs at a time.
 */
package br.com.daldadex.it.sdkinitializer.features.attendance

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import br.com.daldadex.iti.feature.routes.AttendanceExternalRoutes
import br.com.daldadex.iti.feature.ui.router.RouterData
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import crypto.DecodeState3
import crypto.StringCipherState

class AttendanceExternalRoutesImpl(
    private val application: Application
) : AttendanceExternalRoutes {

    /**
     * Ignores any input and uses only the application context, so it always targets the
     * disabled-feature screen.
     */
    override fun createIntent(): Intent {
        return Intent(application, DisabledFeatureActivity::class.java)
    }

    /**
     * Each key is produced by a decoder and then interned, so equal keys end up as one shared
     * String instance. Values are copied from data unchanged, and the last three entries are
     * constant booleans rather than data fields.
     */
    override fun createRouterInstance(data: RouterData): Intent {
        return Intent(application, GenericErrorActivity::class.java).apply {
            putExtras(
                bundleOf(
                    decodeString(
                        TextUtils.getOffsetAfter("", 0).toShort(),
                        -49 - android.os.Process.getGidForName(""),
                        -431010948 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        TextUtils.indexOf("", '0', 0, 0) - 676239068,
                        View.combineMeasuredStates(0, 0).toByte()
                    ).intern() to data.title,
                    decodeString(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) - 42,
                        -431010948 - KeyEvent.getDeadChar(0, 0),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } - 676239062,
                        (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toByte()
                    ).intern() to data.description,
                    decipherString(
                        23 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        charArrayOf()
                    ).intern() to data.buttonPrincipalTitle,
                    decodeString(
                        KeyEvent.keyCodeFromString("").toShort(),
                        -29 - TextUtils.lastIndexOf("", '0'),
                        TextUtils.indexOf("", '0') - 431010947,
                        -676239049 - View.MeasureSpec.getSize(0),
                        (-1 - MotionEvent.axisFromString("")).toByte()
                    ).intern() to data.buttonPrincipalResultCode,
                    decipherString(
                        24 - ViewConfiguration.getScrollFriction()
                            .let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                        charArrayOf()
                    ).intern() to data.buttonSecondaryTitle,
                    decodeString(
                        (KeyEvent.getMaxKeyCode() shr 16).toShort(),
                        TypedValue.complexToFloat(0)
                            .let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } - 28,
                        -431010947 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        -676239022 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                        TypedValue.complexToFraction(0, 0f, 0f)
                            .let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }.toByte()
                    ).intern() to data.buttonSecondaryResultCode,
                    decodeString(
                        KeyEvent.normalizeMetaState(0).toShort(),
                        Drawable.resolveOpacity(0, 0) - 41,
                        TextUtils.lastIndexOf("", '0', 0) - 431010947,
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) - 676238996,
                        (android.os.Process.myTid() shr 22).toByte()
                    ).intern() to data.illustration,
                    decodeString(
                        (AndroidCharacter.getMirror('0').code - 48).toShort(),
                        -44 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        -431010948 - View.resolveSizeAndState(0, 0, 0),
                        TextUtils.indexOf("", "", 0, 0) - 676238981,
                        (1 - ViewConfiguration.getScrollFriction()
                            .let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toByte()
                    ).intern() to false,
                    decodeString(
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                        -43 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        Color.alpha(0) - 431010948,
                        -676238971 - TextUtils.lastIndexOf("", '0', 0),
                        View.resolveSize(0, 0).toByte()
                    ).intern() to true,
                    decodeString(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
                        TextUtils.getTrimmedLength("") - 24,
                        (KeyEvent.getMaxKeyCode() shr 16) - 431010948,
                        Color.blue(0) - 676238958,
                        (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte()
                    ).intern() to true
                )
            )
        }
    }

    /**
     * Returns a fixed value of 1000 on every call.
     */
    override fun getRequestCode(): Int {
        return 1000
    }

    // The unknown error's try-again button (ErrorScreens: 1002) starts the chat again.
    override fun getResultCodeInvalidSession(): Int = 1002

    /**
     * Holds the tables and keys for both decoders; as companion vals they are shared by every
     * instance of the class.
     */
    companion object {
        /**
         * decodeString reads this table only when byteTable is null; because byteTable is assigned
         * below, the byte branch is the one taken.
         */
        private val shortTable: ShortArray? = null
        /**
         * Added to the first argument of decodeString to form the first character of the result.
         */
        private val charBase = 431011055
        private val byteTable: ByteArray? = byteArrayOf()
        /**
         * Added to the offset argument to give the position in the lookup table.
         */
        private val tableOffset = 676239082
        /**
         * Added to the length argument to give the character count; for example, -42 gives 14
         * characters, while a total of -1 means the count is read from the table instead.
         */
        private val lengthBase = 56
        /**
         * The four 16-bit key words used by decipherString: keys 0 and 1 adjust block[0], and keys
         * 2 and 3 adjust block[1].
         */
        private val cipherKey0 = '\ud01b'
        private val cipherKey1 = '\ub484'
        private val cipherKey2 = '\u6e9a'
        private val cipherKey3 = '\u7f51'

        // Rebuilds a string by walking the lookup table backwards and adding each xor-ed delta to the previous char.
        private fun decodeString(shift: Short, length: Int, first: Int, offset: Int, key: Byte): String {
            // The index, key and characters live in shared DecodeState3 fields, so without this
            // lock two concurrent calls would overwrite each other's progress.
            return synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                var count = length + lengthBase
                val lengthFromTable = count == -1
                if (lengthFromTable) {
                    // The stored length plus lengthBase is cut to a byte, so a count read from the
                    // table always falls between -128 and 127.
                    count = if (byteTable != null) {
                        (byteTable[tableOffset + offset] + lengthBase).toByte().toInt()
                    } else {
                        (shortTable!![tableOffset + offset] + lengthBase).toShort().toInt()
                    }
                }
                // A count of zero or less skips decoding and returns an empty string.
                if (count > 0) {
                    // Starts at the last delta for this string and reads downward, using count
                    // minus 1 entries; the start moves up by one when the slot in front of them
                    // held the length.
                    DecodeState3.index = offset + count - 2 + tableOffset + (if (lengthFromTable) 1 else 0)
                    DecodeState3.key = key.toInt()
                    // The first character comes from the arguments, not the table.
                    DecodeState3.current = (first + charBase).toChar()
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.count = 1
                    // Each further character is the previous one plus ((entry + shift) truncated,
                    // xor key); for example, previous 'a' (97), entry 3, shift 0 and key 1 give 3
                    // xor 1 = 2, which yields 'c'.
                    while (DecodeState3.count < count) {
                        DecodeState3.current = if (byteTable != null) {
                            val value = byteTable[DecodeState3.index--]
                            (DecodeState3.previous.code + ((value + shift).toByte().toInt() xor DecodeState3.key)).toChar()
                        } else {
                            val value = shortTable!![DecodeState3.index--]
                            (DecodeState3.previous.code + ((value + shift).toShort().toInt() xor DecodeState3.key)).toChar()
                        }
                        builder.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.count++
                    }
                }
                // The string is built inside the lock and returned as the value of the
                // synchronized block.
                builder.toString()
            }
        }

        // Deciphers pairs of chars with 16 TEA-style rounds and keeps the first `length` chars.
        private fun decipherString(length: Int, encrypted: CharArray): String {
            // StringCipherState holds the shared index, so this lock keeps concurrent decipher
            // calls from interleaving.
            return synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Input is read two characters at a time, and the index advances by 2 after each
                // pair is written.
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    // Each of the 16 rounds first updates block[1] from block[0], then block[0]
                    // from the new block[1]. sum starts at 58224 and falls by 40503 each round
                    // (17721 after the first), and the conversion to Char keeps the low 16 bits.
                    var sum = 58224
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                            ((block[0].code shl 4) + cipherKey2.code) xor
                            ((block[0].code ushr 5) + cipherKey3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                            ((block[1].code shl 4) + cipherKey0.code) xor
                            ((block[1].code ushr 5) + cipherKey1.code))).toChar()
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length characters of the decrypted output form the result; the
                // rest are dropped.
                String(decrypted, 0, length)
            }
        }
    }
}
