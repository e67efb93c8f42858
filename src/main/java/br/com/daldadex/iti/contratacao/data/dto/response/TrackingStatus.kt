package br.com.daldadex.iti.contratacao.data.dto.response

/** The state of a machine's delivery or removal. */
enum class TrackingStatus {
    NOT_STARTED, IN_PROGRESS, DONE, DELIVERY_FAILED, REMOVAL_FAILED
}
