/*
 * Holds a RequestMessengerItauDTO built once from the constructor arguments.
 */
package br.com.daldadex.iti.feature.data.request

open class RequestMessengerRequest(documentNumber: String, entityType: String) {
    val itauDto: RequestMessengerItauDTO = RequestMessengerItauDTO(documentNumber, entityType)
}
