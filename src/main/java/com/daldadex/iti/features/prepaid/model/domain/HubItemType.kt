/*
 * Names the kinds of hub item: card details, password display, FAQ.
 */
package com.daldadex.iti.features.prepaid.model.domain

enum class HubItemType {
    CARD_DETAILS,
    SHOW_PASSWORD,
    FAQ
}
