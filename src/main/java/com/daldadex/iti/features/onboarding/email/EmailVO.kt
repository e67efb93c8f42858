/*
 * Carries the user's first name and first stored email to the email screen.
 */
package com.daldadex.iti.features.onboarding.email

data class EmailVO(val firstName: String, val email: String)
