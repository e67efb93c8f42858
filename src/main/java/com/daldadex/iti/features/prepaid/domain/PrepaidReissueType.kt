/*
 * Reasons a prepaid card can be reissued, covering damage, loss, theft and naming errors.
 */
package com.daldadex.iti.features.prepaid.domain

enum class PrepaidReissueType {
    BROKEN,
    RENAME,
    CLIENT_ORDER,
    SHAVED,
    RELIEF_LOSS,
    LOST,
    ROBBED,
    THEFT,
    UNRECEIVED,
    DAMAGED,
    DEFECT,
    INCORRECT_NAME,
    ITAU_CARD
}
