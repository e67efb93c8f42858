/*
 * Builds the Intent that opens PaymentBarcodeGenericErrorActivity when a card still needs
 * verification. It puts the title, description, main button label, illustration, navigation target
 * and back or close flags into one Bundle. The title's key is not a literal: decode builds it at
 * call time from encodedBytes or encodedShorts, using offsets that initDecodeTables sets once in
 * the object initializer. decode holds DecodeState3.lock for its whole run and keeps its cursor,
 * key and previous character in DecodeState3's fields, so any other decoder on that lock waits.
 * The main button is tied to the route returned by paymentBarcodeExternalRoutes.openWebView for
 * the given card.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import o.DecodeState3

internal object CreditCardNotVerifiedError {

    /**
     * decode reads only one of encodedBytes and encodedShorts: it checks encodedBytes for null
     * first and uses encodedShorts only when that check fails.
     */
    private var encodedBytes: ByteArray? = null
    private var lengthOffset = 0
    private var indexOffset = 0
    private var encodedShorts: ShortArray? = null
    private var charOffset = 0

    init {
        initDecodeTables()
    }

    /**
     * The decoded key is interned, so equal keys share one String instance. The arguments to
     * decode fold platform calls into numbers. For example, Color.blue(0) is 0, so length is -77,
     * and adding lengthOffset 76 gives -1, which makes decode read the count from the table. Back
     * navigation is disabled, while closing returns to the last activity.
     */
    fun buildCardNotVerifiedIntent(
        context: Context,
        paymentBarcodeExternalRoutes: PaymentBarcodeExternalRoutes,
        cardId: String,
        cardNickname: String,
        cardLastDigits: String
    ): Intent = Intent(context, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
        bundleOf(
            decode(
                (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
                Color.blue(0) - 77,
                CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } - 425151763,
                -1427146738 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (101 - MotionEvent.axisFromString("")).toByte()
            ).intern() to context.getString(R.string.payment_barcode_verify_card_title),
            "keyDescription" to context.getString(R.string.payment_barcode_verify_card_description),
            "keyButtonPrincipalTitle" to context.getString(R.string.payment_barcode_button_verify_card),
            "keyIllustration" to R.drawable.payment_barcode_ic_card_alert,
            "keyAllowBack" to false,
            "keyConfigButtonByNavigate" to PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                paymentBarcodeExternalRoutes.openWebView(context, cardId, cardNickname, cardLastDigits)
            ),
            "keyCloseShouldBackToLastActivity" to true
        )
    )

    // Decodes an obfuscated string from the encoded tables.
    private fun decode(shift: Short, length: Int, firstChar: Int, offset: Int, key: Byte): String {
        synchronized(DecodeState3.lock) {
            val builder = StringBuilder()
            // A count of exactly -1 means the length is stored in the table at indexOffset +
            // offset. That entry plus lengthOffset, cut to the element's width, becomes the count.
            var count = length + lengthOffset
            val readLength = count == -1
            if (readLength) {
                count = if (encodedBytes != null) {
                    (encodedBytes!![indexOffset + offset] + lengthOffset).toByte().toInt()
                } else {
                    (encodedShorts!![indexOffset + offset] + lengthOffset).toShort().toInt()
                }
            }
            // A count of zero or below gives an empty string. Otherwise the index is set so that
            // the count - 1 entries, read backwards, end at indexOffset + offset. When a length
            // entry was read, the extra 1 makes them end just after it, so the length entry itself
            // is skipped.
            if (count > 0) {
                DecodeState3.index = offset + count - 2 + indexOffset + (if (readLength) 1 else 0)
                DecodeState3.key = key.toInt()
                // The first character comes straight from firstChar + charOffset without reading
                // the table. Each later character is the previous one plus (entry + shift) xor
                // key, so an error in one entry carries into every character after it.
                DecodeState3.current = (firstChar + charOffset).toChar()
                builder.append(DecodeState3.current)
                DecodeState3.previous = DecodeState3.current
                DecodeState3.counter = 1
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
     * Runs once from init, before any decode. indexOffset and charOffset cancel most of the large
     * constants that buildCardNotVerifiedIntent passes in. For example, offset -1427146738 plus
     * indexOffset 1427146738 leaves only the key-repeat term.
     */
    private fun initDecodeTables() {
        charOffset = 425151870
        encodedBytes = byteArrayOf()
        indexOffset = 1427146738
        lengthOffset = 76
    }
}
