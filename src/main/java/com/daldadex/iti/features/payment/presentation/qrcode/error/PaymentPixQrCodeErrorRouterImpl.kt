/*
 * Builds and launches the generic error screen for a QR code error. String resource ids from
 * ResourcesId become the title, the description and an optional secondary button text. An optional
 * action string becomes the Intent that the secondary button navigates to. The screen is started
 * for a result with the caller's request code.
 */
package com.daldadex.iti.features.payment.presentation.qrcode.error

import android.app.Activity
import android.content.Intent
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.ResourcesId
import decoding.DecodeState5

class PaymentPixQrCodeErrorRouterImpl : PaymentPixQrCodeErrorRouter {
    override fun route(
        activity: Activity,
        resourcesId: ResourcesId,
        action: String?,
        requestCode: Int
    ) {
        activity.apply {
            val errorIntent = Intent(activity, GenericErrorActivity::class.java)
            // The key of the title extra is produced at run time by decodeString, while the other
            // keys are literals.
            errorIntent.putExtra(
                decodeString(true, intArrayOf(0, 8, 0, 2), byteArrayOf(1, 0, 0, 1, 0, 1, 1, 1)).intern(),
                activity.getString(resourcesId.titleId)
            )
            errorIntent.putExtra("keyDescription", activity.getString(resourcesId.messageId))
            // This is null when buttonTitleId is null, and the extra is then stored with a null
            // value.
            errorIntent.putExtra(
                "keyButtonSecondaryTitle",
                resolveString(activity, resourcesId.buttonTitleId)
            )
            errorIntent.putExtra("keyIllustration", R.drawable.il_qrcode_read_error)
            errorIntent.putExtra("keyCloseShouldBackToLastActivity", true)
            // A null action yields a null secondary navigation Intent.
            errorIntent.putExtra(
                "keyConfigButtonByNavigate",
                GenericErrorActivity.ConfigButtonByNavigate(
                    secondaryClickByNavigate = action.createIntent()
                )
            )
            startActivityForResult(errorIntent, requestCode)
        }
    }

    private fun String?.createIntent(): Intent? {
        return this?.let { Intent(it) }
    }

    private fun resolveString(activity: Activity, resId: Int?): String? {
        return resId?.let { activity.getString(it) }
    }
}

/**
 * These are the source characters; decodeString copies out the slice that its params select.
 */
private val encodedChars = charArrayOf('2', 'h', 'h', 'h', 'p', 'n', '^', 'f')

// Decodes an obfuscated string constant from encodedChars.
private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
    // Holds DecodeState5.lock because the loop index lives in the shared DecodeState5.index, which
    // concurrent calls would otherwise overwrite.
    synchronized(DecodeState5.lock) {
        // params holds start, length, shift and rotation in that order. start + length must fit
        // inside encodedChars, or arraycopy throws.
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var data = CharArray(length)
        System.arraycopy(encodedChars, start, data, 0, length)
        if (flags != null) {
            val buffer = CharArray(length)
            DecodeState5.index = 0
            var previousValue = '\u0000'
            while (DecodeState5.index < length) {
                // Each output char is twice the input code, plus the flag bit, minus the previous
                // output char. The previous value starts at zero.
                buffer[DecodeState5.index] = if (flags[DecodeState5.index].toInt() == 1) {
                    ((data[DecodeState5.index].code shl 1) + 1 - previousValue.code).toChar()
                } else {
                    ((data[DecodeState5.index].code shl 1) - previousValue.code).toChar()
                }
                previousValue = buffer[DecodeState5.index]
                DecodeState5.index++
            }
            data = buffer
        }
        // Rotates left by rotation: the element at index rotation moves to index 0, and the first
        // rotation elements move to the end.
        if (rotation > 0) {
            val temp = CharArray(length)
            System.arraycopy(data, 0, temp, 0, length)
            System.arraycopy(temp, 0, data, length - rotation, rotation)
            System.arraycopy(temp, rotation, data, 0, length - rotation)
        }
        if (reverse) {
            val temp = CharArray(length)
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                temp[DecodeState5.index] = data[length - DecodeState5.index - 1]
                DecodeState5.index++
            }
            data = temp
        }
        // Subtracts shift from every char code, reading it again from params[2].
        if (shift > 0) {
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                data[DecodeState5.index] = (data[DecodeState5.index].code - params[2]).toChar()
                DecodeState5.index++
            }
        }
        return String(data)
    }
}
