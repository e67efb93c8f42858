/*
 * A Gson-mapped payload for the rentability hub. It holds totals, the applied index percentage,
 * tax texts, a monthly income list, a tree info list, a warning and an FAQ keyword. The nested
 * MonthlyIncome and TreeInfo classes map the list items. All three classes are plain holders whose
 * nullable val fields stay null when a key is missing. Each overrides equals, hashCode and
 * toString by hand over every field, so instances compare by content rather than identity.
 */
package br.com.daldadex.iti.rentability.data.dto.response

import com.google.gson.annotations.SerializedName

class HubRentabilityResponse {
    @SerializedName("title_total_income")
    val titleTotalIncome: String? = null

    /**
     * Numeric JSON values land here as Double; a missing key leaves null, not 0.
     */
    @SerializedName("total_income")
    val totalIncome: Double? = null

    @SerializedName("balance_available")
    val balanceAvailable: Double? = null

    /**
     * This is an Int, so a fractional JSON number such as 12.5 under this key makes parsing fail
     * instead of being rounded.
     */
    @SerializedName("applied_index_percentage")
    val appliedPercentage: Int? = null

    @SerializedName("tax_title_information")
    val taxTitleInformation: String? = null

    @SerializedName("tax_message_information")
    val taxMessageInformation: String? = null

    /**
     * Items are parsed into MonthlyIncome below; an absent key gives null, while an empty JSON
     * array gives an empty list.
     */
    @SerializedName("monthly_incomes")
    val monthlyIncomes: List<MonthlyIncome>? =  null

    /**
     * Items are parsed into TreeInfo below, with the same null versus empty-list distinction as
     * monthlyIncomes.
     */
    @SerializedName("tree_info")
    val treeInfo: List<TreeInfo>? = null

    @SerializedName("warning_message")
    val warningMessage: String? = null

    @SerializedName("faq_keyword")
    val faqKeyword: String? = null

    /**
     * Checks exactly the same fields as hashCode, so equal objects always hash alike; a new field
     * has to be added to equals, hashCode and toString together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HubRentabilityResponse) return false
        if (titleTotalIncome != other.titleTotalIncome) return false
        if (totalIncome != other.totalIncome) return false
        if (balanceAvailable != other.balanceAvailable) return false
        if (appliedPercentage != other.appliedPercentage) return false
        if (taxTitleInformation != other.taxTitleInformation) return false
        if (taxMessageInformation != other.taxMessageInformation) return false
        // List equality is element-wise and order-sensitive, and it relies on
        // MonthlyIncome.equals, so two lists holding the same months in a different order are
        // unequal.
        if (monthlyIncomes != other.monthlyIncomes) return false
        if (treeInfo != other.treeInfo) return false
        if (warningMessage != other.warningMessage) return false
        if (faqKeyword != other.faqKeyword) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and null contributes 0. For
     * example, if only appliedPercentage = 1 is set, six more multiplications follow, giving 31^6
     * = 887503681.
     */
    override fun hashCode(): Int {
        var result = titleTotalIncome?.hashCode() ?: 0
        result = 31 * result + (totalIncome?.hashCode() ?: 0)
        result = 31 * result + (balanceAvailable?.hashCode() ?: 0)
        result = 31 * result + (appliedPercentage?.hashCode() ?: 0)
        result = 31 * result + (taxTitleInformation?.hashCode() ?: 0)
        result = 31 * result + (taxMessageInformation?.hashCode() ?: 0)
        // Delegates to List.hashCode, which combines each item's hashCode in order.
        result = 31 * result + (monthlyIncomes?.hashCode() ?: 0)
        result = 31 * result + (treeInfo?.hashCode() ?: 0)
        result = 31 * result + (warningMessage?.hashCode() ?: 0)
        result = 31 * result + (faqKeyword?.hashCode() ?: 0)
        return result
    }

    /**
     * The lists print through the nested classes' own toString, and null fields print as "null".
     */
    override fun toString(): String {
        return "HubRentabilityResponse(" +
                "titleTotalIncome=$titleTotalIncome, " +
                "totalIncome=$totalIncome, " +
                "balanceAvailable=$balanceAvailable, " +
                "appliedPercentage=$appliedPercentage, " +
                "taxTitleInformation=$taxTitleInformation, " +
                "taxMessageInformation=$taxMessageInformation, " +
                "monthlyIncomes=$monthlyIncomes, " +
                "treeInfo=$treeInfo, " +
                "warningMessage=$warningMessage, " +
                "faqKeyword=$faqKeyword)"
    }

    /**
     * An item of monthly_incomes: a position, a raw year-month string, three Double amounts and
     * three nullable flags, so a missing flag is null rather than false.
     */
    class MonthlyIncome {
        @SerializedName("order")
        val order: Int? = null

        /**
         * Kept as the raw JSON string; no date parsing happens in this class.
         */
        @SerializedName("year_month")
        val yearMonth: String? = null

        @SerializedName("gross_amount")
        val grossAmount: Double? = null

        @SerializedName("taxes_amount")
        val taxesAmount: Double? = null

        /**
         * The property is creditAmount while the JSON key is credited_amount.
         */
        @SerializedName("credited_amount")
        val creditAmount: Double? = null

        /**
         * A Boolean?, so code reading it must treat null separately from false.
         */
        @SerializedName("start_month")
        val startMonth: Boolean? = null

        @SerializedName("has_next")
        val hasNext: Boolean? = null

        @SerializedName("has_previous")
        val hasPrevious: Boolean? = null

        /**
         * The amounts compare by boxed Double equals, so 0.0 and -0.0 count as different months.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MonthlyIncome) return false

            if (order != other.order) return false
            if (yearMonth != other.yearMonth) return false
            if (grossAmount != other.grossAmount) return false
            if (taxesAmount != other.taxesAmount) return false
            if (creditAmount != other.creditAmount) return false
            if (startMonth != other.startMonth) return false
            if (hasNext != other.hasNext) return false
            if (hasPrevious != other.hasPrevious) return false

            return true
        }

        /**
         * Boolean hashCode is 1231 for true and 1237 for false, and null contributes 0, so flag
         * changes always alter the hash.
         */
        override fun hashCode(): Int {
            var result = order?.hashCode() ?: 0
            result = 31 * result + (yearMonth?.hashCode() ?: 0)
            result = 31 * result + (grossAmount?.hashCode() ?: 0)
            result = 31 * result + (taxesAmount?.hashCode() ?: 0)
            result = 31 * result + (creditAmount?.hashCode() ?: 0)
            result = 31 * result + (startMonth?.hashCode() ?: 0)
            result = 31 * result + (hasNext?.hashCode() ?: 0)
            result = 31 * result + (hasPrevious?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MonthlyIncome(" +
                    "order=$order, " +
                    "yearMonth=$yearMonth, " +
                    "grossAmount=$grossAmount, " +
                    "taxesAmount=$taxesAmount, " +
                    "creditAmount=$creditAmount, " +
                    "startMonth=$startMonth, " +
                    "hasNext=$hasNext, " +
                    "hasPrevious=$hasPrevious" +
                    ")"
        }
    }

    /**
     * An item of tree_info. Here amount is a String, unlike the Double amounts in MonthlyIncome,
     * so this class does no numeric parsing of it.
     */
    class TreeInfo {
        @SerializedName("order")
        val order: Int? = null

        @SerializedName("period")
        val period: String? = null

        @SerializedName("message")
        val message: String? = null

        @SerializedName("amount")
        val amount: String? = null

        /**
         * Items are equal only when order, period, message and amount all match; the same order
         * with a different message is unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TreeInfo) return false

            if (order != other.order) return false
            if (period != other.period) return false
            if (message != other.message) return false
            if (amount != other.amount) return false

            return true
        }

        /**
         * For example, if only order = 2 is set, three multiplications follow, giving 2 * 31^3 =
         * 59582.
         */
        override fun hashCode(): Int {
            var result = order?.hashCode() ?: 0
            result = 31 * result + (period?.hashCode() ?: 0)
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (amount?.hashCode() ?: 0)
            return result
        }

        /**
         * Null fields print as "null", and amount prints exactly as received.
         */
        override fun toString(): String {
            return "TreeInfo(" +
                    "order=$order, " +
                    "period=$period, " +
                    "message=$message, " +
                    "amount=$amount" +
                    ")"
        }
    }
}
