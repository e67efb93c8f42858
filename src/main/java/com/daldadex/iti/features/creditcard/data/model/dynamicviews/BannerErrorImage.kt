/*
 * Ties four banner image key strings to enum values.
 */
package com.daldadex.iti.features.creditcard.data.model.dynamicviews

enum class BannerErrorImage(val key: String) {

    BANNER_IMAGE_ONE("bannerImage1"),
    BANNER_IMAGE_TWO("bannerImage2"),
    BANNER_IMAGE_THREE("bannerImage3"),
    BANNER_IMAGE_FOUR("bannerImage4");

    companion object {
        /**
         * Scans the entries in declaration order and requires an exact, case-sensitive match, so
         * "bannerImage2" gives BANNER_IMAGE_TWO and any unknown key gives null.
         */
        fun fromKey(key: String): BannerErrorImage? {
            values()
                .forEach {
                    if (it.key == key) {
                        return it
                    }
                }
            return null
        }
    }
}
