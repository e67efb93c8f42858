/*
 * Checks an amount against stored bounds only when enableEditBehindLimits is true; otherwise every
 * value passes. An amount below the minimum gets tv_error_minimum_value. An amount above a maximum
 * that is not unlimited gets tv_error_maximum_value.
 */
package br.com.daldadex.iti.sdk.customviews.barcode.validation

import android.content.Context
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.barcode.validation.BarcodeEditorValidation.ValidationResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isUnlimited
import java.math.BigDecimal

internal class MoneyBarcodeValidation(
    private val minValue: Double,
    private val maxValue: Double,
    private val enableEditBehindLimits: Boolean
): BarcodeEditorValidation<BigDecimal> {

    override fun validate(context: Context, value: BigDecimal): ValidationResponse {
        val response: ValidationResponse
        if (!enableEditBehindLimits) {
            response = ValidationResponse(isValid = true)
        } else {
            // Compared as a Double, so BigDecimal digits beyond double precision are lost first.
            val amountValue = value.toDouble()

            // Amounts equal to a bound pass: with a minimum of 10.0, 10.00 is valid and 9.99 is
            // rejected.
            if (amountValue < minValue) {
                val message = context.getString(R.string.tv_error_minimum_value)
                response = ValidationResponse(isValid = false, message = message)
            } else if (amountValue > maxValue && maxValue.isUnlimited().not()) {
                val message = context.getString(R.string.tv_error_maximum_value)
                response = ValidationResponse(isValid = false, message = message)
            } else {
                response = ValidationResponse(isValid = true)
            }
        }
        return response
    }
}
