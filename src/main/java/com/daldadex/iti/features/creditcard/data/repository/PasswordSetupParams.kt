package com.daldadex.iti.features.creditcard.data.repository

/** The new password of the physical card. */
data class PasswordSetupParams(val password: String)
