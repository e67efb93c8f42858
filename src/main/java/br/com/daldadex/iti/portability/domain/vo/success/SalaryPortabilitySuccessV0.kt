package br.com.daldadex.iti.portability.domain.vo.success

/**
 * A single success message string.
 */
data class SalaryPortabilitySuccessV0(
    val message: String
)
