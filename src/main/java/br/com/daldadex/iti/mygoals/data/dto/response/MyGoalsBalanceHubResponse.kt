/*
 * Holds the balance summary of the goals hub as Gson fills it from JSON. Every field is nullable
 * and stays null when its key is absent. equals and hashCode compare all seven fields by value,
 * including the item list element by element.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class MyGoalsBalanceHubResponse {

    @SerializedName("summarized_income")
    var totalIncome: BigDecimal? = null
    @SerializedName("total_saved")
    var totalBalanceTitle: String? = null
    @SerializedName("summarized_balance")
    var totalBalance: BigDecimal? = null
    @SerializedName("title")
    var title: String? = null
    /**
     * The JSON key is spelled "itens", and the property only receives data sent under that exact
     * key.
     */
    @SerializedName("itens")
    var items: List<BalanceHubItemResponse>? = null
    @SerializedName("total_income")
    var totalIncomeTitle: String? = null
    @SerializedName("navigation")
    var navigationTitle: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsBalanceHubResponse) return false

        if (title != other.title) return false
        if (navigationTitle != other.navigationTitle) return false
        if (totalBalanceTitle != other.totalBalanceTitle) return false
        if (totalIncomeTitle != other.totalIncomeTitle) return false
        // BigDecimal equality includes scale, so 10.5 and 10.50 differ.
        if (totalBalance != other.totalBalance) return false
        if (totalIncome != other.totalIncome) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an instance with no field set hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (navigationTitle?.hashCode() ?: 0)
        result = 31 * result + (totalBalanceTitle?.hashCode() ?: 0)
        result = 31 * result + (totalIncomeTitle?.hashCode() ?: 0)
        result = 31 * result + (totalBalance?.hashCode() ?: 0)
        result = 31 * result + (totalIncome?.hashCode() ?: 0)
        // items hashes through List.hashCode, which combines each element's hash in order.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyGoalsBalanceHubResponse(title=$title, navigationTitle=$navigationTitle, " +
                "totalBalanceTitle=$totalBalanceTitle, totalIncomeTitle=$totalIncomeTitle, " +
                "totalBalance=$totalBalance, totalIncome=$totalIncome, items=$items)"
    }
}
