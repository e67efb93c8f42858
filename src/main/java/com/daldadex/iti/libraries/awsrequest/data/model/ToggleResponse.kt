/*
 * Body of a toggle answer: a single boolean read from the JSON field retorno.
 */
package com.daldadex.iti.libraries.awsrequest.data.model

import com.google.gson.annotations.SerializedName

data class ToggleResponse(
    @SerializedName("retorno") val retorno: Boolean
)
