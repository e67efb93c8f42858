/*
 * Carries a name plus the old and new institution; only institutionOld is non-null.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

data class PixKeyChangeInstitutionVO (
        val name: String?,
        val institutionOld: String,
        val institution: String?
)
