package com.daldadex.iti.common.data.person

import com.google.gson.annotations.SerializedName

/** The registration data of a person as the person service sends it: birth date (yyyy-MM-dd), e-mails and phones. */
data class PersonDTO(
    @SerializedName("birth_date") private val birthDate: String? = null,
    @SerializedName("emails") private val emails: List<EmailDTO>? = null,
    @SerializedName("phones") private val phones: List<PhoneDTO>? = null
) {
    fun getPhones(): List<PhoneDTO>? = phones

    fun birthDate(): String? = birthDate

    fun emails(): List<EmailDTO>? = emails
}
