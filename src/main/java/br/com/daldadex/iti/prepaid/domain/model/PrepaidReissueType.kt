package br.com.daldadex.iti.prepaid.domain.model

/**
 * Reasons a card reissue can carry, covering physical damage, loss or theft, non-delivery and name
 * problems.
 */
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
    INCORRECT_NAME
}
