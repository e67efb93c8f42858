/*
 * Lifecycle states a prepaid card can report, from creation through blocking, loss and deletion.
 */
package com.daldadex.iti.features.prepaid.domain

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
    DELETED,
}
