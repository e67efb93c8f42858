/*
 * Wraps the search text in an itauDto created at construction.
 */
package br.com.daldadex.iti.feature.data.request

open class RequestSearchRequest(vTextSearch : String) {
    val itauDto: RequestSearchItauDTO = RequestSearchItauDTO(vTextSearch)
}
