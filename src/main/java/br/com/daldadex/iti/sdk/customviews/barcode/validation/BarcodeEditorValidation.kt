/*
 * Contract for checking an editor value of type T, returning validity and an optional message.
 */
package br.com.daldadex.iti.sdk.customviews.barcode.validation

import android.content.Context

interface BarcodeEditorValidation<T> {
    data class ValidationResponse(val isValid: Boolean, val message: String? = null)

    fun validate(context: Context, value: T): ValidationResponse
}
