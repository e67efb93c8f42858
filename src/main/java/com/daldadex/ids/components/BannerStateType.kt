package com.daldadex.ids.components

/** The states of the collapsed banner. */
enum class BannerStateType {
    ENABLED,
    DISABLED,
    LOADING,
}
