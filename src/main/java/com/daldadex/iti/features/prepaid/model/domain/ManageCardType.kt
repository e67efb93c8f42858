/*
 * Names the card management actions, from deletion to reissue requests.
 */
package com.daldadex.iti.features.prepaid.model.domain

enum class ManageCardType {
    
    DELETE,
    SHOW_PASSWORD,
    CARD_BLOCK,
    REQUEST_REISSUE
}
