/*
 * Gson error payload whose code maps onto AccreditationAVMError, with both fields optional.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

data class AccreditationAVMErrorResponse(
    @SerializedName("code")
    val code: AccreditationAVMError? = null,
    @SerializedName("message")
    val message: String? = null
)
