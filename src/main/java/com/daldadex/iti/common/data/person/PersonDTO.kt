package com.daldadex.iti.common.data.person

import com.google.gson.annotations.SerializedName

/** The registration data of a person as the person service sends it: birth date (yyyy-MM-dd) and e-mails. */
data class PersonDTO(
    @SerializedName("birth_date") private val birthDate: String? = null,
    @SerializedName("emails") private val emails: List<EmailDTO>? = null
) {
    fun birthDate(): String? = birthDate

    fun emails(): List<EmailDTO>? = emails
}
