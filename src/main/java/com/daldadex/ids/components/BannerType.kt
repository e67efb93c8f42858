package com.daldadex.ids.components

/** The look of a banner; [INACTIVE] greys it out. */
enum class BannerType {
    DEFAULT,
    PRIMARY,
    SECONDARY,
    ALTERNATIVE,
    IMAGE,
    INACTIVE;

    companion object {
        /** The type with that name, ignoring case, or [DEFAULT]. */
        fun fromString(value: String?): BannerType = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: DEFAULT
    }
}
