package com.daldadex.iti.features.creditcard.data.model

/** The style of a button of the dynamic views (banners, campaigns). */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
    LINK
}
