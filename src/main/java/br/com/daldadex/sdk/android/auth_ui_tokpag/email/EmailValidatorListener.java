/*
 * Callback that receives an email validation result as a Gson JsonObject, on success or on
 * failure.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.email;

import com.google.gson.JsonObject;

public interface EmailValidatorListener {
    void onEmailValidationSuccess(JsonObject statusCode);

    void onEmailValidationFailure(JsonObject transactionStatus);
}
