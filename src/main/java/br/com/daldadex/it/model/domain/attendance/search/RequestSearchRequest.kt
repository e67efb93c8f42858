/*
 * Open holder whose only property, itauDto, starts as null and has no setter.
 */
package br.com.daldadex.it.model.domain.attendance.search

open class RequestSearchRequest {
    val itauDto: RequestSearchItauDTO? = null
}
