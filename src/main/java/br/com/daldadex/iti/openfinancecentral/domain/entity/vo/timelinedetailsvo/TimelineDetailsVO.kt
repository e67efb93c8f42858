/*
 * Carries the details of one timeline entry (holders, payment, pisp, trackings, type and
 * cancellation message) across Android Parcel boundaries. The Parcel constructor and writeToParcel
 * must stay in lockstep: each nullable nested object is preceded by an int flag (0 absent, 1
 * present), the tracking list adds its size after the flag, and the two strings come last. Nested
 * values are delegated to their own CREATOR and writeToParcel, so reordering a field here or
 * inside a nested class shifts every later read.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TimelineDetailsVO(
        val destinationHolder: DestinationHolderVO?,
        val payment: PaymentVO?,
        val pisp: PispVO?,
        val sourceHolder: SourceHolderVO?,
        val trackings: List<TrackingVO>?,
        var type: String?,
        val cancellationMessage: String?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; a flag of 0 yields null and reads no nested
     * data.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else DestinationHolderVO.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PaymentVO.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PispVO.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SourceHolderVO.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                // Size followed by the items, each written without a presence flag
                val size = parcel.readInt()
                // For example, flag 1 then size 2 reads two TrackingVO back to back, while flag 1
                // then size 0 gives an empty list, so empty and null stay distinct.
                val list = ArrayList<TrackingVO>(size)
                repeat(size) {
                    list.add(TrackingVO.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (destinationHolder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destinationHolder.writeToParcel(parcel, flags)
        }
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
        if (pisp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pisp.writeToParcel(parcel, flags)
        }
        if (sourceHolder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sourceHolder.writeToParcel(parcel, flags)
        }
        // A null list writes only the 0 flag; an empty list writes 1 followed by size 0.
        if (trackings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trackings.size)
            for (vo in trackings) {
                vo.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null, so these strings need no presence flag.
        parcel.writeString(type)
        parcel.writeString(cancellationMessage)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable readers
     * look up.
     */
    companion object CREATOR : Parcelable.Creator<TimelineDetailsVO> {
        override fun createFromParcel(parcel: Parcel): TimelineDetailsVO {
            return TimelineDetailsVO(parcel)
        }

        override fun newArray(size: Int): Array<TimelineDetailsVO?> {
            return arrayOfNulls(size)
        }
    }
}
