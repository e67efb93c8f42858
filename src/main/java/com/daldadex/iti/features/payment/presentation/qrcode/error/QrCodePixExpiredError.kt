/*
 * Error command for an expired Pix QR code. It shows the expired error screen through
 * PaymentInitializer with request code 200, then reports a tracking action to AdobeTracker. The
 * first argument of that action is produced at run time by a companion decoder. The decoder runs a
 * 16-round Feistel network over packed int pairs with an 18-word key table, and it keeps all
 * working state in the shared CipherState2 object under its lock.
 */
package com.daldadex.iti.features.payment.presentation.qrcode.error

import android.app.Activity
import android.widget.ExpandableListView
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.features.payment.PaymentInitializer
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.ResourcesId
import decoding.CipherState2

class QrCodePixExpiredError(private val router: PaymentPixQrCodeErrorRouter) :
    ErrorCommand {

    override fun execute(activity: Activity) {
        PaymentInitializer.showPixQrCodeError(
            activity = activity,
            resourcesId = ResourcesId(
                titleId = R.string.pix_qrcode_expired_title,
                messageId = R.string.pix_qrcode_expired_message
            ),
            requestCode = 200,
            paymentPixQrCodeErrorRouter = router
        )
        // getPackedPositionChild(0L) returns -1 because packed position 0 is not a child type, so
        // n is 10. The six input ints yield 12 chars, of which the first 10 are kept.
        AdobeTracker.trackAction(
            decodeString(
                ExpandableListView.getPackedPositionChild(0L) + 11,
                intArrayOf(1479480629, -963889772, 151023156, 1856049293, -105919520, 1739573749)
            ).intern(),
            "ErroPIX_QRCodeExpirado"
        )
    }

    companion object {
        /**
         * Stays empty until the init block fills it with 18 words. decodeString works on a copy,
         * so whatever scheduleKeys does to its argument leaves this table unchanged.
         */
        private var decryptionKeys = IntArray(0)

        // Decodes an obfuscated string constant with a 16-round Feistel cipher.
        private fun decodeString(n: Int, keys: IntArray): String = synchronized(CipherState2.lock) {
            val charArray0 = CharArray(4)
            val charArray1 = CharArray(keys.size shl 1)
            val decKeySched = decryptionKeys.copyOf()
            CipherState2.counter = 0
            // Steps by 2, so keys must have an even size, or keys[counter + 1] throws.
            while (CipherState2.counter < keys.size) {
                charArray0[0] = (keys[CipherState2.counter] shr 16).toChar()
                charArray0[1] = keys[CipherState2.counter].toChar()
                charArray0[2] = (keys[CipherState2.counter + 1] shr 16).toChar()
                charArray0[3] = keys[CipherState2.counter + 1].toChar()
                // Recombining the two 16-bit halves gives back the original ints as left and
                // right.
                CipherState2.left = (charArray0[0].code shl 16) + charArray0[1].code
                CipherState2.right = (charArray0[2].code shl 16) + charArray0[3].code
                CipherState2.scheduleKeys(decKeySched)
                var counter1 = 0
                // Each of the 16 rounds XORs left with a round key, XORs roundFunction(left) into
                // right, then swaps the halves.
                while (counter1 < 16) {
                    CipherState2.left = CipherState2.left xor decKeySched[counter1]
                    CipherState2.right = CipherState2.right xor CipherState2.roundFunction(CipherState2.left)
                    val temp = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = temp
                    counter1 += 1
                }
                // Undoes the final swap, then whitens with key words 16 and 17, so the table needs
                // at least 18 entries.
                val temp = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = temp
                CipherState2.right = CipherState2.right xor decKeySched[16]
                CipherState2.left = CipherState2.left xor decKeySched[17]
                val resultLeft = CipherState2.left
                val resultRight = CipherState2.right
                charArray0[0] = (CipherState2.left ushr 16).toChar()
                charArray0[1] = (CipherState2.left).toChar()
                charArray0[2] = (CipherState2.right ushr 16).toChar()
                charArray0[3] = (CipherState2.right).toChar()
                CipherState2.scheduleKeys(decKeySched)
                charArray1[CipherState2.counter shl 1] = charArray0[0]
                charArray1[(CipherState2.counter shl 1) + 1] = charArray0[1]
                charArray1[(CipherState2.counter shl 1) + 2] = charArray0[2]
                charArray1[(CipherState2.counter shl 1) + 3] = charArray0[3]
                CipherState2.counter += 2
            }
            // Only the first n chars are kept; an n larger than twice keys.size throws.
            String(charArray1, 0, n)
        }

        init {
            decryptionKeys = intArrayOf(339764204, -1645273063, -679485990, 625353621, 1349145655, -1898274231, -89871926, -789503089, -1827788171, -1846797479, -642635246, -467530636, -807712351, -1681333489, -1882344110, -577862842, -1613296136, -605072946)
        }
    }
}
