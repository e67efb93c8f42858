/*
 * A Gson-mapped response holding the default inputs and parameters of a yield formula. Every field
 * is nullable and stays null when its JSON key is absent. Equality, hashing and text form are
 * written by hand over all seven fields, matching what a data class would generate.
 */
package br.com.daldadex.iti.rentability.data.dto.response

import com.google.gson.annotations.SerializedName

class FormulaVariable {
    /**
     * The field is declared as a val with a null default, and Gson fills it by reflection, so
     * after parsing it holds the JSON value.
     */
    @SerializedName("default_initial_value")
    val initialValue: Double? = null

    @SerializedName("default_deposit_value")
    val depositValue: Double? = null

    @SerializedName("default_how_long_value")
    val howLongValue: Int? = null

    /**
     * The JSON key is applied_index but the property is named rate; the property can be renamed
     * safely as long as the SerializedName stays the same.
     */
    @SerializedName("applied_index")
    val rate: Float? = null

    @SerializedName("working_days")
    val workingDays: Int? = null

    @SerializedName("months_year")
    val monthsYear: Int? = null

    @SerializedName("deduct_tax")
    val deductTax: Double? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormulaVariable) return false

        if (initialValue != other.initialValue) return false
        if (depositValue != other.depositValue) return false
        if (howLongValue != other.howLongValue) return false
        // Nullable Float and Double compare with boxed equals, so NaN equals NaN and 0.0 differs
        // from -0.0.
        if (rate != other.rate) return false
        if (workingDays != other.workingDays) return false
        if (monthsYear != other.monthsYear) return false
        if (deductTax != other.deductTax) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual fold with multiplier 31, in which a null field contributes 0, so an
        // object with every field null hashes to 0.
        var result = initialValue?.hashCode() ?: 0
        result = 31 * result + (depositValue?.hashCode() ?: 0)
        result = 31 * result + (howLongValue?.hashCode() ?: 0)
        result = 31 * result + (rate?.hashCode() ?: 0)
        result = 31 * result + (workingDays?.hashCode() ?: 0)
        result = 31 * result + (monthsYear?.hashCode() ?: 0)
        result = 31 * result + (deductTax?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FormulaVariable(initialValue=$initialValue, depositValue=$depositValue, howLongValue=$howLongValue, rate=$rate, workingDays=$workingDays, monthsYear=$monthsYear, deductTax=$deductTax)"
    }
}
