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
)
