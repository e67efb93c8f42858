/*
 * Carries a create-card flag, a recurring-card-deleted dialog flag and an optional nested
 * PrapaidParamsCard as a Parcelable, with @Parcelize generating the parcel code. Equality and
 * hashing cover all three properties and defer to the nested card's own equals and hashCode.
 */
package br.com.daldadex.iti.prepaid.domain.model.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PrepaidParams(var showRecurringCardDeletedDialog: Boolean = false, val shouldCreateCard: Boolean = false, val prepaidParams: PrapaidParamsCard? = null) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidParams) return false

        if (showRecurringCardDeletedDialog != other.showRecurringCardDeletedDialog) return false
        if (shouldCreateCard != other.shouldCreateCard) return false
        if (prepaidParams != other.prepaidParams) return false

        return true
    }

    override fun hashCode(): Int {
        // showRecurringCardDeletedDialog is a var that feeds the hash, so changing it while the
        // object is a hash-map key or set member leaves it under a stale hash.
        var result = if (showRecurringCardDeletedDialog) 1 else 0
        result = 31 * result + (if (shouldCreateCard) 1 else 0)
        result = 31 * result + (prepaidParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrepaidParams(showRecurringCardDeletedDialog=$showRecurringCardDeletedDialog, shouldCreateCard=$shouldCreateCard, prepaidParams=$prepaidParams)"
    }
}
