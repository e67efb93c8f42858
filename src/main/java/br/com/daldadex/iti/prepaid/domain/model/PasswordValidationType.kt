/*
 * Outcomes of a password check: accepted, or rejected because of its composition or because of
 * sequential digits.
 */
package br.com.daldadex.iti.prepaid.domain.model

enum class PasswordValidationType {
    VALID_PASSWORD,
    COMPOSITION_VIOLATION,
    SEQUENTIAL_NUMBERS_VIOLATION
}
