/*
 * Callback contract that receives the JSON response when a cellphone validation succeeds or fails.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms

import com.google.gson.JsonObject

interface CellphoneValidatorListener {
    fun onCellphoneValidationSuccess(response: JsonObject)
    fun onCellphoneValidationFailure(response: JsonObject)
}
