/*
 * Names the outcomes of a password check: valid, or rule violations.
 */
package com.daldadex.iti.features.prepaid.model

enum class PasswordValidationType {
    VALID_PASSWORD,
    COMPOSITION_VIOLATION,
    SEQUENTIAL_NUMBERS_VIOLATION
}
