package com.daldadex.iti.common.navigate.wayout

/** The way-out (document capture) flow as the other features reach it. */
object NavigateWayout {

    /** The product that sends the user to the way-out flow; its screen and tracker configs are kept under it. */
    enum class Source {
        ACCREDITATION,
        CREDIT_CARD,
        LOAN
    }
}
