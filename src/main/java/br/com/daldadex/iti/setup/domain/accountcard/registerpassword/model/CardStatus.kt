/*
 * Lists the states a card can report; CreateCardBO carries one of them.
 */
package br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model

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
    NEVER_CAME,
    DELETED;
}
