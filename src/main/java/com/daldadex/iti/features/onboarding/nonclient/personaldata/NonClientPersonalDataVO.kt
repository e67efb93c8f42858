/*
 * Holds the personal data form's values. By default email can be filled and the minor warning is
 * hidden.
 */
package com.daldadex.iti.features.onboarding.nonclient.personaldata

data class NonClientPersonalDataVO(
    val name: String,
    val birthDate: String,
    val motherName: String,
    val phone: String,
    val email: String,
    val canFillEmail: Boolean = true,
    val showMinorUserWarningText: Boolean = false
)
