package com.daldadex.iti.data.login

import com.google.gson.annotations.SerializedName

/** The signed-in user as the login answer gives it (the account mapper reads its name). */
data class UserLoginResponse(
    @SerializedName("name") val name: String = ""
)
