package com.daldadex.iti.data.signupcontingency

import com.google.gson.annotations.SerializedName

/** The contact left on the signup contingency form. */
data class SignupContingencyFormLeadRequest(
    @SerializedName("email") val email: String?,
    @SerializedName("cell_phone") val cellPhone: String
)
