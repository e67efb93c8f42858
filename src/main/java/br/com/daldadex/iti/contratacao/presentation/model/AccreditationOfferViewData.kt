/*
 * Carries one accreditation offer's display values between Android components by flattening them
 * into a Parcel and rebuilding them. writeToParcel writes each field in a fixed sequence, and the
 * Creator reads them back in that same sequence, so adding, removing or reordering a property
 * means changing both sides together. The advantages list is prefixed by its size, the nullable
 * tap-on-phone limit by a presence flag, and nested objects use their own parceling code.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist.InformationItem
import java.util.ArrayList

data class AccreditationOfferViewData(
        val offerCode: String,
        val timeToReceiveValue: String,
        val title: String,
        val creditFeeValue: Double,
        val creditFeeInstallmentValue: Double,
        val creditFeePerInstallmentValue: Double,
        val advantages: List<InformationItem>,
        val installments: String,
        val fullPrice: Double,
        val debitFee: Double,
        val pricePerInstallment: Double,
        val technology: String,
        val saleLimit: Double,
        val saleLimitTapOnPhone: Double?,
        val promoCodeIsEnabled: Boolean,
        val promoCodeScreenIsEnabled: PromoCodeScreenIsEnabledViewData
) : Parcelable {
    class Creator : Parcelable.Creator<AccreditationOfferViewData> {
        override fun createFromParcel(parcel: Parcel): AccreditationOfferViewData {
            return with(parcel) {
                // Constructor arguments are read by position, matching the write order; the !! on
                // each string throws if a null string is found there.
                AccreditationOfferViewData(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readDouble(),
                        readDouble(),
                        readDouble(),
                        readInt().let { count ->
                            val informationItems = ArrayList<InformationItem>(count)
                            // Runs once per written item, e.g. a count of 3 reads three
                            // InformationItems in order, while a count of 0 leaves the list empty.
                            for (i in count downTo 1) {
                                informationItems.add(InformationItem.CREATOR.createFromParcel(parcel))
                            }
                            informationItems
                        },
                        readString()!!,
                        readDouble(),
                        readDouble(),
                        readDouble(),
                        readString()!!,
                        readDouble(),
                        readInt().let { if (it != 0) readDouble() else null },
                        readInt() != 0,
                        PromoCodeScreenIsEnabledViewData.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<AccreditationOfferViewData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android framework finds the
         * creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccreditationOfferViewData> = Creator()
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(offerCode)
            writeString(timeToReceiveValue)
            writeString(title)
            writeDouble(creditFeeValue)
            writeDouble(creditFeeInstallmentValue)
            writeDouble(creditFeePerInstallmentValue)
            // The size goes first so the reader knows how many items follow.
            writeInt(advantages.size)
            advantages.forEach { it.writeToParcel(this, 0) }
            writeString(installments)
            writeDouble(fullPrice)
            writeDouble(debitFee)
            writeDouble(pricePerInstallment)
            writeString(technology)
            writeDouble(saleLimit)
            // Presence flag followed by the value when set
            if (saleLimitTapOnPhone != null) {
                writeInt(1)
                writeDouble(saleLimitTapOnPhone)
            } else {
                writeInt(0)
            }
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (promoCodeIsEnabled) 1 else 0)
            // Written last, matching the reader's final call to the nested creator.
            promoCodeScreenIsEnabled.writeToParcel(this, 0)
        }
    }
}
