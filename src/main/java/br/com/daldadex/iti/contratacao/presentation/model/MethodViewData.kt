/*
 * Holds one payment method for a purchase, with its card and installment details, and is marked
 * for Gson through field names and for Android through Parcelable. isValid decides which figures a
 * method needs: credit cards need both an installment count and value, other types a non-blank
 * amount. formatAmount builds display text from those figures, preferring a promo code's total and
 * installment value over the method's own. toPaymentDataRequest turns the method into a request.
 * installments and installmentValue are mutable and are set together by setInstallment.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.contratacao.data.dto.request.PaymentDataRequest
import br.com.daldadex.iti.contratacao.utils.extensions.formatInstallmentAmount
import com.google.gson.annotations.SerializedName
import com.elrerix.core.extensions.formatCurrency

data class MethodViewData(
    @SerializedName("title")
    val title: String,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("type")
    val type: PaymentType,
    @SerializedName("cardId")
    val cardId: String? = null,
    @SerializedName("brand")
    val brand: Brand? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("lastDigits")
    val lastDigits: String? = null,
    @SerializedName("installments")
    var installments: Int? = null,
    @SerializedName("installmentValue")
    var installmentValue: Double? = null
) : Parcelable {

    fun getBrandName() = brand?.name?.lowercase() ?: ""

    /**
     * Returns installments only for credit cards; other types yield null even when a count is
     * stored.
     */
    fun getCreditInstallments() =
        if (isCreditCard()) installments else null

    fun hasInstallments(): Boolean = installments != null

    fun isCreditCard(): Boolean = type == PaymentType.CREDIT_CARD

    private fun isInstallmentPlan(): Boolean =
        isCreditCard() &&
                installments != null &&
                installmentValue != null

    /**
     * A credit card is valid only when both installment fields are set, so installments 3 with
     * installmentValue null is invalid. Other types need an amount that is neither null nor blank.
     */
    fun isValid(): Boolean = if (isCreditCard()) {
        isInstallmentPlan()
    } else {
        hasAmount()
    }

    private fun hasAmount() = amount.isNullOrBlank().not()

    /**
     * A missing installment count is sent as 0.
     */
    fun toPaymentDataRequest() =
        PaymentDataRequest(
            cardId,
            type.name,
            installments ?: 0,
        )

    fun setInstallment(installmentValue: Double?, installments: Int?) {
        this.installmentValue = installmentValue
        this.installments = installments
    }

    // Returns null when the method is not valid, an empty string when no amount is available.
    fun formatAmount(data: PromoCodeViewData?): String? {
        // The promo code's installment value takes precedence over the stored one when both exist.
        val installmentValue = data?.installmentValue ?: this.installmentValue

        if (!isValid()) return null

        // Credit cards format the total together with the installment count and value. Other types
        // get plain currency formatting.
        return (if (this.isCreditCard()) {
            parseAmount(data?.total)?.formatInstallmentAmount(
                installments,
                installmentValue,
            )
        } else {
            parseAmount(data?.total)?.formatCurrency()
        }) ?: ""
    }

    private fun parseAmount(value: Double?) = value ?: this.amount?.toDouble()

    /**
     * Title is compared ignoring case, while subTitle is compared case-sensitively, and two null
     * subTitles match. Amount and installments are not compared, so the same card with a different
     * plan still counts as the same method.
     */
    fun isSameMethod(data: MethodViewData?): Boolean {
        return data != null &&
                data.type == this.type &&
                data.cardId == this.cardId &&
                data.brand == this.brand &&
                data.lastDigits == this.lastDigits &&
                data.title.equals(this.title, ignoreCase = true) &&
                data.subTitle.equals(this.subTitle, ignoreCase = false)
    }

    /**
     * Each nullable brand, installments and installmentValue is preceded by a 1 or 0 presence
     * flag. createFromParcel must read the fields in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(type.name)
        parcel.writeString(cardId)
        if (brand != null) {
            parcel.writeInt(1)
            parcel.writeString(brand.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(amount)
        parcel.writeString(lastDigits)
        // Copied to a local so the smart cast to non-null holds, since the property is a var.
        val installments = this.installments
        if (installments != null) {
            parcel.writeInt(1)
            parcel.writeInt(installments)
        } else {
            parcel.writeInt(0)
        }
        val installmentValue = this.installmentValue
        if (installmentValue != null) {
            parcel.writeInt(1)
            parcel.writeDouble(installmentValue)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MethodViewData> {
            override fun createFromParcel(parcel: Parcel): MethodViewData {
                // Argument order mirrors writeToParcel. Title and type must be present, or the !!
                // assertions throw.
                return MethodViewData(
                    parcel.readString()!!,
                    parcel.readString(),
                    PaymentType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Brand.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                )
            }

            override fun newArray(size: Int): Array<MethodViewData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
