/*
 * Describes one prepaid card and implements Parcelable by hand so it can travel in Android bundles
 * and intents. writeToParcel and CREATOR must handle fields in the same order. Nullable id and
 * stage get a presence int before their value. Booleans travel as 0 or 1, and type, status and
 * stage travel as their names.
 */
package com.daldadex.iti.features.prepaid.domain.business

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.daldadex.iti.features.prepaid.domain.PrepaidCardStage

data class PrepaidCardBO(
    val id: Long? = 0L,
    val type: PrepaidCardType,
    val status: PrepaidCardStatus,
    val stage: PrepaidCardStage? = null,
    val enableUnlock: Boolean = false,
    val deliveryPrevision: String? = null,
    val issuedExpired: Boolean = false
):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag
        if (id == null) {
            // A flag of 0 tells createFromParcel to skip the long and restore null.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(type.name)
        out.writeString(status.name)
        if (stage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(stage.name)
        }
        // Example: true is written as 1 and read back as true, because any nonzero int reads as
        // true.
        out.writeInt(if (enableUnlock) 1 else 0)
        // Parcel.writeString accepts null, so deliveryPrevision needs no presence flag, and
        // readString returns it as null.
        out.writeString(deliveryPrevision)
        out.writeInt(if (issuedExpired) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PrepaidCardBO> = object : Parcelable.Creator<PrepaidCardBO> {
            // Reads in exactly the write order. An unknown name makes valueOf throw, and a missing
            // string fails at the non-null assertion.
            override fun createFromParcel(source: Parcel): PrepaidCardBO = source.run {
                PrepaidCardBO(
                    id = if (readInt() == 0) null else readLong(),
                    type = PrepaidCardType.valueOf(readString()!!),
                    status = PrepaidCardStatus.valueOf(readString()!!),
                    stage = if (readInt() == 0) null else PrepaidCardStage.valueOf(readString()!!),
                    enableUnlock = readInt() != 0,
                    deliveryPrevision = readString(),
                    issuedExpired = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PrepaidCardBO?> = arrayOfNulls(size)
        }
    }
}
