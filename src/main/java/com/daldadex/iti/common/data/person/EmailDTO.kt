/*
 * Maps one e-mail record from JSON. Every field is nullable, and "principal" fills main.
 */
package com.daldadex.iti.common.data.person

import com.google.gson.annotations.SerializedName

data class EmailDTO(
        @SerializedName("email_id")
        val id : String?,

        @SerializedName("principal")
        val main : Boolean?,

        @SerializedName("email")
        val email : String?,

        @SerializedName("updated_at")
        val updateDate : String?
)
