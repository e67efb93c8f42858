/*
 * Builds the confirmation model shown after a barcode payment from the effect-payment result and a
 * scheduled flag. The flag picks both the origin flow type and the disclaimer text: a formatted
 * scheduled date when scheduled, otherwise the formatted fee. The second argument to formatDate is
 * built at run time by decode in the companion, which uses the shared DecodeState4 fields under
 * its lock.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.confirmation

import android.text.TextUtils
import android.view.ViewConfiguration
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeEffectPaymentModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentConfirmationModel
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodeOriginFlowType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedString
import crypto.DecodeState4

internal class PaymentBarcodeConfirmationModelMapper {

    fun toConfirmationModel(
        effectPaymentModel: PaymentBarcodeEffectPaymentModel,
        isScheduled: Boolean
    ): PaymentBarcodePaymentConfirmationModel {
        // isScheduled in the result is copied from the model, while origin and disclaimer follow
        // the parameter, so the two can differ.
        return PaymentBarcodePaymentConfirmationModel(
            receiptAuth = effectPaymentModel.receiptAuth,
            beneficiaryName = effectPaymentModel.beneficiaryName,
            totalValue = effectPaymentModel.totalValue,
            disclaimerValue = formatDisplayValue(isScheduled, effectPaymentModel),
            origin = resolveOriginFlowType(isScheduled),
            paymentMethodType = effectPaymentModel.paymentMethodType,
            isScheduled = effectPaymentModel.isScheduled
        )
    }

    private fun resolveOriginFlowType(isScheduled: Boolean): PaymentBarcodeOriginFlowType =
        when {
            isScheduled -> PaymentBarcodeOriginFlowType.SCHEDULE
            else -> PaymentBarcodeOriginFlowType.PAYMENT_BARCODE
        }

    /**
     * Returns null when the model or the chosen field is null. For example, isScheduled true with
     * scheduledDate null yields null.
     */
    private fun formatDisplayValue(
            isScheduled: Boolean,
            effectPaymentModel: PaymentBarcodeEffectPaymentModel?
    ): String? {
        return when {
            // Formats the date from "yyyy-MM-dd". The second argument is the string decode
            // returns; its length, shift and rotation are computed from platform values at run
            // time.
            isScheduled -> effectPaymentModel?.scheduledDate?.formatDate(
                "yyyy-MM-dd",
                decode(
                    10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 250,
                    true,
                    charArrayOf(),
                    TextUtils.getTrimmedLength("") + 2
                ).intern()
            )
            else -> effectPaymentModel?.feeValue?.toFormattedString()
        }
    }

    private companion object {
        /**
         * Subtracted from every character after the shift is added.
         */
        private val charOffset = 157

        // Restores a string literal that is stored in encoded form.
        private fun decode(
            length: Int,
            shift: Int,
            reverse: Boolean,
            source: CharArray,
            rotation: Int
        ): String {
            // The lock guards DecodeState4's index, current and rotation fields, which are shared
            // static state. Without it, concurrent calls could interleave their index updates.
            return synchronized(DecodeState4.lock) {
                // Reads source[0] through source[length - 1]. Each output char is source char +
                // shift - charOffset; for example, a source char of 97 with shift 160 gives 97 +
                // 160 - 157 = 100.
                var chars = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.current = source[DecodeState4.index]
                    chars[DecodeState4.index] = DecodeState4.current + shift
                    chars[DecodeState4.index] = chars[DecodeState4.index] - charOffset
                    DecodeState4.index++
                }
                // Rotates left by rotation positions, moving the first rotation chars to the end.
                // For example, "abcde" with rotation 2 becomes "cdeab". Rotation must not exceed
                // length.
                if (rotation > 0) {
                    DecodeState4.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation)
                    System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation)
                }
                // Reversal runs after rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    chars = reversed
                }
                // synchronized returns this last expression as decode's result.
                String(chars)
            }
        }
    }
}
