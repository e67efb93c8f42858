/*
 * Builds its itauDto once, at construction, from the term and page.
 */
package br.com.daldadex.iti.feature.data.request

open class RequestFaqRequest(vTermo : String, vPage: Int) {
    val itauDto: RequestFaqItauDTO = RequestFaqItauDTO(vTermo, vPage)
}
