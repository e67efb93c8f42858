package br.com.daldadex.iti.salelink.domain.models

import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import kotlinx.parcelize.Parcelize

/**
 * The sale link being made, handed from screen to screen: the sale, delivery and discount values,
 * the names, the chosen installment and expiration time, the service's value rule and, once
 * created, the link itself.
 */
@Parcelize
data class SaleLink(
    var saleValue: Double = 0.0,
    var deliveryValue: Double = 0.0,
    var discountValue: Double = 0.0,
    var saleName: String = "",
    var clientName: String = "",
    var companyName: String = "",
    var paymentType: String = PAYMENT_TYPE_CREDIT_CARD,
    var installmentIndex: Int = -1,
    var installmentOption: InstallmentOption? = null,
    var linkExpirationTimeOption: LinkExpirationTimeOption? = null,
    var linkRule: LinkRule? = null,
    var link: Link? = null,
) : Parcelable {

    /** What the buyer pays: the sale plus delivery, less the discount. */
    val amount: Double
        get() = saleValue + deliveryValue - discountValue

    val totalSaleValue: String
        get() = amount.formatCurrency()

    val formattedSaleValue: String
        get() = saleValue.formatCurrency()

    /** The least discount or value the value screens take. */
    val minValue: Double
        get() = MIN_VALUE

    /** A discount can be at most the sale value. */
    val maxValue: Double
        get() = saleValue

    /** Sets the sale value from the value screen's text ("12.5"). */
    fun setValue(value: String) {
        saleValue = value.toDoubleOrNull() ?: 0.0
    }

    /** Clears what the value screen sets anew; the names and the service's rule stay. */
    fun reset() {
        saleValue = 0.0
        deliveryValue = 0.0
        discountValue = 0.0
        installmentIndex = -1
        installmentOption = null
        link = null
    }

    fun isInstallments(): Boolean = paymentType == PAYMENT_TYPE_INSTALLMENTS

    companion object {
        const val PAYMENT_TYPE_CREDIT_CARD = "CREDIT_CARD"
        const val PAYMENT_TYPE_INSTALLMENTS = "CREDIT_CARD_INSTALLMENTS"
        private const val MIN_VALUE = 0.01
    }
}
