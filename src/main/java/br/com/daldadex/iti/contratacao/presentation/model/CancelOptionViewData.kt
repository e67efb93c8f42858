/*
 * Carries one cancellation option (days to collect, technologies, refund total, pickup address)
 * and moves it through an Android Parcel by hand. writeToParcel and Creator.createFromParcel must
 * keep the same field order: an int for days, an int count, each technology, the refund double,
 * then the address. Any change to one side must be mirrored on the other, or later fields are read
 * from the wrong bytes. Equality and hashing are also hand-written.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class CancelOptionViewData(
    val daysToCollect: Int = 0,
    val technologies: List<CancelTechnologyViewData> = emptyList(),
    val totalRefundValue: Double = 0.0,
    val pickupAddress: ShippingAddressViewData = ShippingAddressViewData(),
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelOptionViewData) return false
        // compareTo matches Double.compare, so NaN equals NaN and 0.0 differs from -0.0
        return daysToCollect == other.daysToCollect &&
            technologies == other.technologies &&
            totalRefundValue.compareTo(other.totalRefundValue) == 0 &&
            pickupAddress == other.pickupAddress
    }

    /**
     * totalRefundValue.hashCode() follows the double's bit pattern, which agrees with the
     * compareTo-based equality in equals.
     */
    override fun hashCode(): Int {
        var result = daysToCollect
        result = 31 * result + technologies.hashCode()
        result = 31 * result + totalRefundValue.hashCode()
        result = 31 * result + pickupAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "CancelOptionViewData(" +
            "daysToCollect=" + daysToCollect +
            ", technologies=" + technologies +
            ", totalRefundValue=" + totalRefundValue +
            ", pickupAddress=" + pickupAddress +
            ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daysToCollect)
        // The size is written before the elements so the reader knows how many technologies to
        // read back.
        parcel.writeInt(technologies.size)
        for (technology in technologies) {
            technology.writeToParcel(parcel, 0)
        }
        parcel.writeDouble(totalRefundValue)
        // The address goes last; the reader constructs it last as well.
        pickupAddress.writeToParcel(parcel, 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CancelOptionViewData> {
        override fun createFromParcel(parcel: Parcel): CancelOptionViewData {
            val daysToCollect = parcel.readInt()
            // Reads exactly count technologies; a count of 0 gives an empty list without entering
            // the loop.
            var count = parcel.readInt()
            val technologies = ArrayList<CancelTechnologyViewData>(count)
            while (count != 0) {
                technologies.add(CancelTechnologyViewData.CREATOR.createFromParcel(parcel))
                count--
            }
            // Kotlin evaluates arguments left to right, so readDouble runs before the address is
            // read, matching the write order.
            return CancelOptionViewData(
                daysToCollect,
                technologies,
                parcel.readDouble(),
                ShippingAddressViewData.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<CancelOptionViewData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelOptionViewData> = Creator()
    }

}
