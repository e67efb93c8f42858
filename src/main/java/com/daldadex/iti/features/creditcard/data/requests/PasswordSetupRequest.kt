/*
 * The Gson body of the password setup call, sent as "password".
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class PasswordSetupRequest(@SerializedName("password") val password: String)
