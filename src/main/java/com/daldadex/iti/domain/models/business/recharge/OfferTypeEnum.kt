/*
 * Offer kinds, each carrying an offerType string identical to its name.
 */
package com.daldadex.iti.domain.models.business.recharge

enum class OfferTypeEnum(val offerType: String) {
    VALUE(offerType = "VALUE"),
    PACKAGE(offerType = "PACKAGE"),
    INVALID(offerType = "INVALID"),
    ;

    companion object
}
