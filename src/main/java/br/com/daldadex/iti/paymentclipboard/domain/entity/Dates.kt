/*
 * A charge's dates and flags. GetQRCodePixDataUseCase rejects the code when expired or outdated is
 * true, and null counts as false.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

data class Dates(
    val creationDate: String? = null,
    val dueDate: String? = null,
    val expired: Boolean? = null,
    val expiresIn: Int? = null,
    val expiresInDatetime: String? = null,
    val limitDate: String? = null,
    val outdated: Boolean? = null,
    val payableAfterDueDate: Int? = null,
    val presentationDate: String? = null,
)
