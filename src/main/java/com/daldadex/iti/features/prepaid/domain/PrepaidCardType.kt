/*
 * Kinds of prepaid card, such as plastic, temporary or card on file.
 */
package com.daldadex.iti.features.prepaid.domain

enum class PrepaidCardType {
    RECURRING,
    PLASTIC,
    CARD_ON_FILE,
    TEMPORARY,
    LOADING
}
