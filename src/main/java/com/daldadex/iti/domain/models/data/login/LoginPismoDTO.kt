/*
 * Login body with email, document_number and password keys, each nullable and null unless passed.
 */
package com.daldadex.iti.domain.models.data.login

import com.google.gson.annotations.SerializedName

class LoginPismoDTO(
    @SerializedName("email") private val email: String? = null,
    @SerializedName("document_number") private val cpf: String? = null,
    @SerializedName("password") private val password: String? = null
)
