package br.com.daldadex.iti.feature.data.model.enum_

/**
 * Represents how adapter should paint item
 */
enum class PaymentOptionItemDisplayStatus {
    /**
     * HIDE differs from DISABLED: the item is not shown at all.
     */
    ENABLED, // should paint active screen
    DISABLED, // should paint disabled
    HIDE // should not paint screen
}
