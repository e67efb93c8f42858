package com.daldadex.iti.common.domain.cardonfile.model

/** Where the card-on-file flow was opened from; the flow gets it by name. */
enum class SourceMap {
    PAYMENT,
    HUB,
    MANAGE_CARDS,
    HOME_REGISTER_CARD,
    MY_BUSINESS
}
