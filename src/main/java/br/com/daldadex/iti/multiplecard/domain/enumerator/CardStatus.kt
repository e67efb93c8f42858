/*
 * Card statuses covering normal use, blocks, loss, theft, expiry, damage, fraud and creation
 * states.
 */
package br.com.daldadex.iti.multiplecard.domain.enumerator

enum class CardStatus {
    NORMAL,
    BLOCKED,
    PENDING,
    LOST,
    ROBBED,
    EXPIRED,
    DAMAGED,
    FRAUD,
    WARNING,
    CANCELED,
    CREATED,
    NOT_CREATED,
    NEVER_CAME, // NUNCA CHEGOU
    DELETED
}
