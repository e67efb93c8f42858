package br.com.daldadex.iti.creditcard.common.remote.model.physicalcard

/** The physical card status names the server sends (PhysicalCardStatusResponse.status). */
enum class PhysicalCardStatusType {
    ALLOWLIST_OFF,
    ACTIVE,
    UNSOLICITED,
    SOLICITED,
    IN_PRODUCTION,
    IN_DELIVERY,
    LATE_DELIVERY,
    BLOCKED_BY_USER,
    UNKNOWN
}
