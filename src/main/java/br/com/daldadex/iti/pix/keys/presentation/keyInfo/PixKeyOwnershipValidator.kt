/*
 * Starts an ownership check for a Pix key and turns the auth SDK's result callbacks into
 * redirections. validateOwnership chooses the check by key type. Phone keys are split into
 * country, area and number parts before the cellphone validator is called. Email keys go straight
 * to the email validator, and other types do nothing. Both validators first enable the Pix flow on
 * a new AuthUiManager instance. The four callbacks feed into shared success and failure handlers,
 * which ignore null responses and back-button exits.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import android.app.Activity
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.presentation.PixMyKeysComponent
import br.com.daldadex.iti.pix.keys.util.PhoneUtils
import br.com.daldadex.sdk.android.auth_ui_tokpag.AuthUiManager
import br.com.daldadex.sdk.android.authcore.AuthClient
import com.google.gson.JsonObject
import org.koin.core.component.inject

class PixKeyOwnershipValidator(private val redirection: PixKeyOwnershipValidationRedirection) :
    PixMyKeysComponent, KeyOwnerShipValidation {

    private var activity: Activity? = null
    private var pixKey: PixKey? = null

    /**
     * Resolved lazily by Koin on first access, which happens only when a phone key is validated.
     */
    private val phoneUtils by inject<PhoneUtils>()

    override fun validateOwnership(activity: Activity, pixKey: PixKey) {
        this.activity = activity
        this.pixKey = pixKey

        when (pixKey.type) {
            PixKey.PixKeyType.PHONE -> {
                validateCellphone(pixKey.value)
            }
            PixKey.PixKeyType.EMAIL -> {
                AuthUiManager.newInstance().setPixFLow(true)
                AuthClient.Iti.callEmailValidator(pixKey.value)
            }
            else -> {
                // Other key types need no ownership validation
            }
        }
    }

    private fun validateCellphone(value: String) {
        val countryCode = phoneUtils.getCountryCode(value)
        val areaCode = phoneUtils.getAreaCode(value)
        val number = phoneUtils.getPhoneNumber(value)

        // If any of the three parts comes back empty, no SDK validation runs and the user goes
        // straight to ownership confirmation, the same place a failed validation leads.
        if (countryCode.isNotEmpty() && areaCode.isNotEmpty() && number.isNotEmpty()) {
            AuthUiManager.newInstance().setPixFLow(true)
            AuthClient.Iti.callCellphoneValidator(countryCode, areaCode, number)
        } else {
            redirection.redirectToOwnershipConfirmation()
        }
    }

    override fun onEmailValidationSuccess(response: JsonObject?) {
        onValidationSuccess(response)
    }

    override fun onEmailValidationFailure(response: JsonObject?) {
        onValidationFailure(response)
    }

    override fun onCellphoneValidationFailure(response: JsonObject?) {
        onValidationFailure(response)
    }

    override fun onCellphoneValidationSuccess(response: JsonObject?) {
        onValidationSuccess(response)
    }

    private fun onValidationFailure(response: JsonObject?) {
        invokeUnlessBackPressed(response) { redirection.redirectToOwnershipConfirmation() }
    }

    private fun onValidationSuccess(response: JsonObject?) {
        invokeUnlessBackPressed(response) { redirection.redirectToOwnershipValidation() }
    }

    // Runs the action only for a non-null response where the user did not leave via the back button
    private fun invokeUnlessBackPressed(response: JsonObject?, action: () -> Unit) {
        response?.let {
            // A missing backButtonPressed field or a false value lets the action run, and only
            // true suppresses the redirection.
            if (it.has("backButtonPressed") && it.get("backButtonPressed").asBoolean) {
                return
            }
            action.invoke()
        }
    }
}
