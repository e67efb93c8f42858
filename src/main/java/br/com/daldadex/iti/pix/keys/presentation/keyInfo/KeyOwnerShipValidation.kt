package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import android.app.Activity
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import com.google.gson.JsonObject

/** Proves that the user owns a phone or e-mail key (through the sign-in SDK's code check). */
interface KeyOwnerShipValidation {
    fun validateOwnership(activity: Activity, pixKey: PixKey)
    fun onEmailValidationSuccess(response: JsonObject?)
    fun onEmailValidationFailure(response: JsonObject?)
    fun onCellphoneValidationSuccess(response: JsonObject?)
    fun onCellphoneValidationFailure(response: JsonObject?)
}
