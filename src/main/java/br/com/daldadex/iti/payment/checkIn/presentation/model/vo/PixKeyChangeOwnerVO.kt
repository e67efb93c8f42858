/*
 * Carries the old and new owner names plus a Pix key's type and value; only nameOld is non-null.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

data class PixKeyChangeOwnerVO (
        val nameOld: String,
        val name: String?,
        private val keyPixType: String?,
        val keyPixValue: String?
)
