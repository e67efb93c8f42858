/*
 * Hand-written Parcelable: writeToParcel and createFromParcel must handle the same fields in the
 * same order.
 */
package br.com.daldadex.iti.salesimulator.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * The fees of the acquiring service: the default monthly and annual rates (percent), the rate of
 * each credit installment count, the days until each payment type is received and the rate labels.
 */
data class SaleSimulatorRate(
    val defaultRates: DefaultRates,
    val creditInstallments: List<CreditInstallmentRate>,
    val deadlineInDays: DeadlineInDays,
    val rateInfo: RateInfo
) : Parcelable {

    data class DefaultRates(val monthly: Double, val annual: Double)

    data class CreditInstallmentRate(val installments: Int, val installmentRate: BigDecimal?)

    data class RateInfo(val labels: List<String>)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order: both default rates, the installment count and pairs, the deadline days, then the
        // labels; moving or skipping one breaks every read after it.
        parcel.writeDouble(defaultRates.monthly)
        parcel.writeDouble(defaultRates.annual)
        // The size goes first so the reader knows how many pairs follow; an empty list writes 0
        // and no pairs.
        parcel.writeInt(creditInstallments.size)
        creditInstallments.forEach {
            parcel.writeInt(it.installments)
            // Written as Serializable so a null rate survives the round trip and comes back null.
            parcel.writeSerializable(it.installmentRate)
        }
        deadlineInDays.writeToParcel(parcel, flags)
        parcel.writeStringList(rateInfo.labels)
    }

    companion object CREATOR : Parcelable.Creator<SaleSimulatorRate> {
        /**
         * Silences the deprecation warning of the untyped readSerializable call.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): SaleSimulatorRate = SaleSimulatorRate(
            defaultRates = DefaultRates(parcel.readDouble(), parcel.readDouble()),
            creditInstallments = List(parcel.readInt()) {
                // Arguments are evaluated left to right, so the count is read before its rate,
                // matching the write order.
                CreditInstallmentRate(parcel.readInt(), parcel.readSerializable() as BigDecimal?)
            },
            deadlineInDays = DeadlineInDays.createFromParcel(parcel),
            rateInfo = RateInfo(parcel.createStringArrayList().orEmpty())
        )

        override fun newArray(size: Int): Array<SaleSimulatorRate?> = arrayOfNulls(size)
    }
}
