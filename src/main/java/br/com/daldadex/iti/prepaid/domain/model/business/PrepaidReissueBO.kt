/*
 * Describes one reissue option and makes it Parcelable by hand. writeToParcel writes the fields in
 * a fixed order, and Creator.createFromParcel reads them back in exactly that order, so the two
 * methods must change together. The nullable cost is sent as a presence int, followed by the
 * double only when the cost is present. Booleans are sent as ints, and the enum is sent as its
 * name.
 */
package br.com.daldadex.iti.prepaid.domain.model.business

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.prepaid.domain.model.PrepaidReissueType

data class PrepaidReissueBO(
    val id: Long,
    val reissueCost: Double?,
    val reissueDescription: String,
    val reissueType: PrepaidReissueType,
    val mustBlock: Boolean,
    val mustCharge: Boolean,
    val descriptionIti: String,
    val displayOrder: Int
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // A leading int flag marks whether the optional cost is present
        val cost = reissueCost
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cost)
        }
        parcel.writeString(reissueDescription)
        // The enum is stored by name, so valueOf on read throws IllegalArgumentException if no
        // constant matches that name.
        parcel.writeString(reissueType.name)
        parcel.writeInt(if (mustBlock) 1 else 0)
        parcel.writeInt(if (mustCharge) 1 else 0)
        parcel.writeString(descriptionIti)
        parcel.writeInt(displayOrder)
    }

    class Creator : Parcelable.Creator<PrepaidReissueBO> {
        override fun createFromParcel(parcel: Parcel): PrepaidReissueBO {
            val id = parcel.readLong()
            // A 0 flag gives null without consuming a double; a flag of 1 followed by 12.5 gives
            // 12.5.
            val reissueCost = if (parcel.readInt() == 0) null else parcel.readDouble()
            val reissueDescription = parcel.readString()!!
            val reissueType = PrepaidReissueType.valueOf(parcel.readString()!!)
            val mustBlock = parcel.readInt() != 0
            val mustCharge = parcel.readInt() != 0
            // The last two arguments are read inline, and Kotlin evaluates arguments left to
            // right, so descriptionIti is read before displayOrder, matching the write order.
            return PrepaidReissueBO(
                id,
                reissueCost,
                reissueDescription,
                reissueType,
                mustBlock,
                mustCharge,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PrepaidReissueBO?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidReissueBO> = Creator()
    }

}
