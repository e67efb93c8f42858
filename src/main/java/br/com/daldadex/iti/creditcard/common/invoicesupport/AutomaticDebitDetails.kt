/*
 * Gson-mapped automatic-debit settings with hand-written equality, hashing and toString. The
 * private invoiceIsDueToday is still filled from JSON and takes part in all three.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

class AutomaticDebitDetails(
    @SerializedName("paused")
    val paused: Boolean,

    @SerializedName("dueDay")
    val dueDay: String,

    @SerializedName("enable")
    val enable: Boolean,

    @SerializedName("invoiceIsDueToday")
    private val invoiceIsDueToday: Boolean
) {

    /**
     * Compares all four fields, including the private invoiceIsDueToday, so two objects that
     * differ only in that flag are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutomaticDebitDetails) return false

        if (enable != other.enable) return false
        if (dueDay != other.dueDay) return false
        if (paused != other.paused) return false
        if (invoiceIsDueToday != other.invoiceIsDueToday) return false

        return true
    }

    /**
     * Starts from enable as 1 or 0, then folds in dueDay and the two other flags with the usual
     * multiplier of 31. It stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = if (enable) 1 else 0
        result = 31 * result + dueDay.hashCode()
        result = 31 * result + (if (paused) 1 else 0)
        result = 31 * result + (if (invoiceIsDueToday) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AutomaticDebitDetails(enable=$enable, dueDay=$dueDay, paused=$paused, invoiceIsDueToday=$invoiceIsDueToday)"
    }
}
