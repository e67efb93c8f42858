/*
 * Holds one account summary and compares it by value with hand-written methods, so the private
 * action flag still counts in equals, hashCode and toString. All three cover the same five fields,
 * so equal summaries always share a hash code.
 */
package br.com.daldadex.iti.hubaccount.domain.vo.accountsummary

import java.math.BigDecimal

class AccountSummaryVO(
    val title: String,
    private val isAction: Boolean,
    val value: BigDecimal,
    val deeplink: String,
    val items: List<AccountSummaryItemsVO>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountSummaryVO) return false

        // BigDecimal equality also checks scale, so a value of 1.0 and one of 1.00 make two
        // summaries unequal.
        return    title == other.title &&
                  isAction == other.isAction &&
                  value == other.value &&
                  deeplink == other.deeplink &&
                  items == other.items
    }

    override fun hashCode(): Int {
        var result = title.hashCode()

        result = 31 * result + if (isAction) 1 else 0
        result = 31 * result + value.hashCode()
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountSummaryVO(" +
                "title=$title, " +
                "isAction=$isAction, " +
                "value=$value, " +
                "deeplink=$deeplink, " +
                "items=$items" +
                ")"
    }
}
