package com.daldadex.iti.features.creditcard.data.repository

/** The rule of the card password that a new password breaks (see [CardPasswordValidationRules]). */
sealed class PasswordFailure {
    object ShortLength : PasswordFailure()
    object RepeatedChars : PasswordFailure()
    object SequentialChars : PasswordFailure()
}
