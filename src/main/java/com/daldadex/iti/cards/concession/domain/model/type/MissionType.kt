package com.daldadex.iti.cards.concession.domain.model.type

/**
 * Kind of a mission: keeping a balance in the account, card purchases or a personal data step.
 */
enum class MissionType {
    ACCOUNT_BALANCE,
    BUY,
    PERSON
}
