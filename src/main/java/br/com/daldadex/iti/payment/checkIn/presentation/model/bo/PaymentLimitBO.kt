/*
 * Holds a payment limit: its name, rule id, limit amount, amount in use and window. Equality,
 * hashing and toString are all built from these five fields. Because name and window are lateinit,
 * all three methods throw UninitializedPropertyAccessException until those fields are set.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.model.bo

class PaymentLimitBO {
    private lateinit var name: String
    private var ruleId: Int = 0
    private var amountLimit: Double = 0.0
    private var amountInUse: Double = 0.0
    private lateinit var window: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentLimitBO) return false
        if (name != other.name) return false
        if (ruleId != other.ruleId) return false
        // compareTo gives a total order, so NaN counts as equal to NaN and 0.0 differs from -0.0,
        // which matches how Double.hashCode behaves.
        if (amountLimit.compareTo(other.amountLimit) != 0) return false
        if (amountInUse.compareTo(other.amountInUse) != 0) return false
        if (window != other.window) return false
        return true
    }

    /**
     * Folds the same fields as equals with a multiplier of 31, so objects that are equal always
     * get the same hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + ruleId
        result = 31 * result + amountLimit.hashCode()
        result = 31 * result + amountInUse.hashCode()
        result = 31 * result + window.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentLimitBO(name=$name, ruleId=$ruleId, amountLimit=$amountLimit, amountInUse=$amountInUse, window=$window)"
    }
}
