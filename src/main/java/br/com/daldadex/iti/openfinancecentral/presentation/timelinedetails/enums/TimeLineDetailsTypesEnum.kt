package br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.enums

/**
 * The payment types of a timeline detail whose buttons differ; type is the value the server sends.
 */
enum class TimeLineDetailsTypesEnum(val type: String) {
    SCHEDULED_PAYMENT_TYPE("OPB_SCHEDULED_PAYMENT"),
    SCHEDULED_PAYMENT_CANCELED_TYPE("OPB_SCHEDULED_PAYMENT_CANCELED")
}
