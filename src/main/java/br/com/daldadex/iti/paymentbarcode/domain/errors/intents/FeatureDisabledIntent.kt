/*
 * Builds the Intent shown when the feature is switched off: PaymentBarcodeGenericErrorActivity
 * with a decoded title key, a subtitle as description and a feature-off illustration. Closing is
 * allowed and back navigation is not. decode works the same way as the one in
 * CreditCardNotVerifiedError and locks the same DecodeState3.lock, so the two never decode at the
 * same time. Its offsets come from initDecodeTables, which runs in the object initializer.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import o.DecodeState3

internal object FeatureDisabledIntent {

    private var encodedBytes: ByteArray? = null
    private var lengthOffset = 0
    private var indexOffset = 0
    private var encodedShorts: ShortArray? = null
    private var charOffset = 0

    init {
        initDecodeTables()
    }

    /**
     * getMirror('0') is '0', so shift is 0. indexOf of '0' in an empty string is -1, so length is
     * -16, and with lengthOffset 15 the count becomes -1, which reads the length from the table.
     * (p + 20) shr 6 is 0 for any thread priority p from -20 to 19.
     */
    fun buildFeatureDisabledIntent(activity: Activity): Intent =
        Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                decode(
                    (AndroidCharacter.getMirror('0').code - 48).toShort(),
                    -17 - TextUtils.indexOf("", '0', 0),
                    AudioTrack.getMinVolume()
                        .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 143662179,
                    TextUtils.indexOf("", "", 0) - 649352861,
                    ((Process.getThreadPriority(0) + 20) shr 6).toByte()
                ).intern() to activity.getString(R.string.payment_barcode_msg_error_feat_toggle_title),
                "keyDescription" to
                        activity.getString(R.string.payment_barcode_msg_error_feat_toggle_subtitle),
                "keyAllowClose" to true,
                "keyAllowBack" to false,
                "keyIllustration" to R.drawable.payment_barcode_ic_funcao_fora
            )
        ).apply {
            // Assigning flags replaces any flags already on the Intent rather than adding to them.
            // CLEAR_TOP finishes activities above an existing instance of the target in its task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    // Decodes an obfuscated string from the encoded tables.
    private fun decode(shift: Short, length: Int, firstChar: Int, offset: Int, key: Byte): String {
        synchronized(DecodeState3.lock) {
            val builder = StringBuilder()
            // A count of -1 takes the length from the table entry at indexOffset + offset. A count
            // of zero or less returns an empty string.
            var count = length + lengthOffset
            val readLength = count == -1
            if (readLength) {
                count = if (encodedBytes != null) {
                    (encodedBytes!![indexOffset + offset] + lengthOffset).toByte().toInt()
                } else {
                    (encodedShorts!![indexOffset + offset] + lengthOffset).toShort().toInt()
                }
            }
            if (count > 0) {
                // Entries are read backwards from this index, so the last one read sits at
                // indexOffset + offset, or one past it when a length entry was read.
                DecodeState3.index = offset + count - 2 + indexOffset + (if (readLength) 1 else 0)
                DecodeState3.key = key.toInt()
                DecodeState3.current = (firstChar + charOffset).toChar()
                builder.append(DecodeState3.current)
                DecodeState3.previous = DecodeState3.current
                DecodeState3.counter = 1
                // Each character is the previous one plus (entry + shift) xor key. Because each
                // step builds on the last, one wrong entry shifts every later character.
                while (DecodeState3.counter < count) {
                    if (encodedBytes != null) {
                        val encoded = encodedBytes!![DecodeState3.index--]
                        DecodeState3.current =
                            DecodeState3.previous + ((encoded + shift).toByte().toInt() xor DecodeState3.key)
                    } else {
                        val encoded = encodedShorts!![DecodeState3.index--]
                        DecodeState3.current =
                            DecodeState3.previous + ((encoded + shift).toShort().toInt() xor DecodeState3.key)
                    }
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.counter++
                }
            }
            return builder.toString()
        }
    }

    /**
     * Runs once from init. Each offset here cancels a constant passed in by
     * buildFeatureDisabledIntent. For example, indexOffset 649352861 against offset -649352861
     * leaves index 0 plus the length entry.
     */
    private fun initDecodeTables() {
        charOffset = 143662286
        encodedBytes = byteArrayOf()
        indexOffset = 649352861
        lengthOffset = 15
    }
}
