/*
 * Holds the inputs for creating a prepaid card: its type, an optional password and printed name,
 * and an optional starting balance alongside the hasBalance flag. Equality covers all five fields,
 * and hashCode folds in the same fields, so equal instances hash alike.
 */
package br.com.daldadex.iti.prepaid.domain.model.dto

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType

class PrepaidCreateCardDTO(val type: PrepaidCardType, val password: String? = null, val printedName: String?, val hasBalance: Boolean = false, val balance: Double? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidCreateCardDTO) return false

        if (type != other.type) return false
        if (password != other.password) return false
        if (printedName != other.printedName) return false
        if (hasBalance != other.hasBalance) return false
        // Boxed comparison, so NaN equals NaN and 0.0 differs from -0.0
        return (balance as Any?) == (other.balance as Any?)
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Kotlin's nullable hashCode() returns 0 for null, so a missing password or printed name
        // hashes as 0 instead of throwing.
        result = 31 * result + password.hashCode()
        result = 31 * result + printedName.hashCode()
        result = 31 * result + (if (hasBalance) 1 else 0)
        result = 31 * result + balance.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrepaidCreateCardDTO(type=$type, password=$password, printedName=$printedName, hasBalance=$hasBalance, balance=$balance)"
    }
}
