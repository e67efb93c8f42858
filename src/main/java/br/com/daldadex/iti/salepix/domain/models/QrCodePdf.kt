/*
 * Pairs two nullable strings, a creation time and data, without parsing or validating either.
 */
package br.com.daldadex.iti.salepix.domain.models

data class QrCodePdf(
    val createdAt: String?,
    val data: String?
)
