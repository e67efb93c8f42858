/*
 * The field: target puts SerializedName on the backing field, where Gson reads it.
 */
package br.com.daldadex.iti.feature.domain.responses

import com.google.gson.annotations.SerializedName

data class RegisterUserResponse(
    @field:SerializedName("id")
    var id: String
)
