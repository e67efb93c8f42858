/*
 * Holds a credit card and its amounts as a timeline item's details show them. Every field is
 * optional or has a default, so callers fill only what they have. The getters below map the card
 * screens' names onto these fields, and some share one source: getTotal and getIof both read
 * taxValue, and getFee and getTotalAmount both read totalValue.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

/** The credit card a timeline item was paid with, as its details show it. */
data class TimelineItemDetailsCreditCard(
    val name: String? = null,
    val number: String? = null,
    val dueDay: String? = null,
    val isShown: Boolean = false,
    val cardBearer: String? = null,
    val cardBrand: String? = null,
    val cardNumber: String? = null,
    val discount: Double? = null,
    val dueValue: Double? = null,
    val hasInstallments: Boolean = false,
    val installmentType: String? = null,
    val installments: Int? = null,
    val isAuthorized: Boolean = false,
    val totalOfPurchases: Double = 0.0,
    val rebateValue: Double = 0.0,
    val discountValue: Double = 0.0,
    val exchangeRate: String? = null,
    val fixedExpense: Boolean = false,
    val hasDiscount: Boolean = false,
    val totalValue: Double? = null,
    val interestValue: Double = 0.0,
    val taxValue: Double = 0.0,
    val buttonText: String? = null
) {
    // The card as the card screens read it, from the posting's fields (name, number, due day) and the amounts above
    fun getCardId(): String = number.orEmpty().takeLast(4)
    fun getCardHolder(): String = name.orEmpty()
    fun isPrimary(): Boolean = isShown
    fun isDebit(): Boolean = hasInstallments
    fun getCardFlag(): String = installmentType.orEmpty()
    fun getAmount(): Double = totalOfPurchases
    /**
     * A null totalValue reads as 0.0, the same as in getTotalAmount.
     */
    fun getFee(): Double = totalValue ?: 0.0
    fun getTotal(): Double = taxValue
    fun getNote(): String = dueDay.orEmpty()
    fun getCardName(): String = name.orEmpty()
    fun isCardActive(): Boolean = isShown
    fun isCardSecure(): Boolean = isAuthorized
    fun getCardExpiry(): String = dueDay.orEmpty()
    fun getTax(): Double = interestValue
    fun getInstallmentText(): String = installmentType.orEmpty()
    fun isInstallmentEnabled(): Boolean = hasInstallments
    fun getBrand(): String = cardBrand.orEmpty()
    /**
     * Same as getCardId: the last four characters of number. For example "1234567890" gives
     * "7890", a shorter number is returned whole, and null gives an empty string.
     */
    fun getLastDigits(): String = getCardId()
    /**
     * Any non-null exchangeRate marks the card as international.
     */
    fun isInternational(): Boolean = exchangeRate != null
    fun isVirtual(): Boolean = fixedExpense
    fun getIof(): Double = taxValue
    fun getTotalAmount(): Double = totalValue ?: 0.0
    fun getDueDate(): String = dueDay.orEmpty()
}
