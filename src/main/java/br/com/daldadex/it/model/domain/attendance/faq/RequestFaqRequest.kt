/*
 * Base request holding an optional FAQ DTO that only this class assigns.
 */
package br.com.daldadex.it.model.domain.attendance.faq

open class RequestFaqRequest {

    var dto: RequestFaqItauDTO? = null
        private set
}
