/*
 * Holds a phone number split into country code, area code and number.
 */
package com.daldadex.iti.domain.models.business

data class PhoneBO(
    private val countryCode: String,
    private val areaCode: String,
    private val number: String
)
