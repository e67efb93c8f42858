/*
 * Condition and lifecycle states of a prepaid card, from creation and delivery tracking through
 * blocking, loss or fraud to cancellation and deletion.
 */
package br.com.daldadex.iti.prepaid.domain.model

enum class PrepaidCardStatus {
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
    TRACKING,
    DELETED
}
