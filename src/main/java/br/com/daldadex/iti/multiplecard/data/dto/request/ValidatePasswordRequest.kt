/*
 * Body of MultipleApi.validatePassword: the password under the key password.
 */
package br.com.daldadex.iti.multiplecard.data.dto.request

import com.google.gson.annotations.SerializedName

data class ValidatePasswordRequest(
    @SerializedName("password") val password: String
)
