/*
 * Outcome of checking a CPF; only VALID lets a member count as complete.
 */
package br.com.daldadex.iti.household.presentation.informfamilymembers.model

enum class CPFStatus {
    VALID, INVALID_BY_DIGITS, DUPLICATED
}
