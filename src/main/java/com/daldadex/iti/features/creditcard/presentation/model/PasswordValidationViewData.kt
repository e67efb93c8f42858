/*
 * Outcome of password validation: either valid or one of three failure reasons, each a stateless
 * singleton.
 */
package com.daldadex.iti.features.creditcard.presentation.model

sealed class PasswordValidationViewData {

    object Valid : PasswordValidationViewData()

    object FailureShortLength : PasswordValidationViewData()

    object FailureSequentialChars : PasswordValidationViewData()

    object FailureRepeatedChars : PasswordValidationViewData()
}
