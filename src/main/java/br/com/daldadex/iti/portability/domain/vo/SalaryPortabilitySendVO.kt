/*
 * Carries only the message to show after a send succeeds.
 */
package br.com.daldadex.iti.portability.domain.vo

data class SalaryPortabilitySendVO(
    val successCreationMessage: String
)
