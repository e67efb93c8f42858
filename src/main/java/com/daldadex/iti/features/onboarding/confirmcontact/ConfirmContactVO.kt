/*
 * Immutable value bundling a first name, optional email and phone with separate presence flags, a
 * continue-button flag and a message.
 */
package com.daldadex.iti.features.onboarding.confirmcontact

data class ConfirmContactVO(
    val firstName: String,
    val email: String?,
    val hasEmail: Boolean,
    val phone: String?,
    val hasPhone: Boolean,
    val enableContinueButton: Boolean,
    val enrichedMessage: String
)
