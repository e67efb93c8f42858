/*
 * Wraps the given document number and entity type in a DTO built once at construction.
 */
package br.com.daldadex.it.model.domain.attendance.messenger

open class RequestMessengerRequest(documentNumber: String, entityType: String) {
    val dto: RequestMessengerItauDTO = RequestMessengerItauDTO(
        documentNumber,
        entityType
    )
}
