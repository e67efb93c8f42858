package com.daldadex.iti.domain.models.data.authentication

import com.google.gson.annotations.SerializedName

data class ErrorLoginDTO(
    /**
     * Data class that represents a data transfer object for a login error.
     *
     * @property message The message associated with the login error.
     */
    @SerializedName("message") private val message: String = ""
)
