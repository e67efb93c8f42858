/*
 * Gson model listing SynchronizedContactErrorResponse entries under user_errors, defaulting to an
 * empty ArrayList.
 */
package com.daldadex.iti.features.receive.data.model.response.contacts

import com.google.gson.annotations.SerializedName

data class UsersErrorResponse(
    @SerializedName("user_errors") val userErrors: List<SynchronizedContactErrorResponse> = arrayListOf()
)
