/*
 * Wraps the outcome of a balance entry update: an entry, possibly null, plus whether that was the
 * last attempt.
 */
package br.com.daldadex.iti.financiallife.domain.model

class BalanceEntryUpdatedBO(
    val updatedBalanceEntry: BalanceEntryBaseItemBO?,
    val isLastAttempt: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceEntryUpdatedBO) return false

        // Compares by the runtime entry's own equals, so a message item never equals a stale item;
        // two nulls are equal.
        if (updatedBalanceEntry != other.updatedBalanceEntry) return false
        if (isLastAttempt != other.isLastAttempt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = updatedBalanceEntry?.hashCode() ?: 0
        result = 31 * result + (if (isLastAttempt) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "BalanceEntryUpdatedBO(updatedBalanceEntry=$updatedBalanceEntry, isLastAttempt=$isLastAttempt)"
    }
}
