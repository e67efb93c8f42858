/*
 * Carries a prepaid card's reissue options between Android components, with Parcelable written by
 * hand for the outer object and for each reason. The outer writer stores the migration flag, then
 * the reason count, then has each reason write itself into the same parcel. The reader follows the
 * same order, calling the reason creator once per counted reason. Both sides must keep the same
 * field order, because a parcel stores no field names.
 */
package com.daldadex.iti.features.prepaid.domain.business

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.prepaid.domain.PrepaidReissueType

data class PrepaidReissueBO(
    val activeMigration: Boolean,
    val reasons: List<PrepaidReissueReasonBO>
) : Parcelable {

    data class PrepaidReissueReasonBO(
        val id: Long,
        val reissueCost: Double? = null,
        val reissueDescription: String,
        val reissueType: PrepaidReissueType,
        val mustBlock: Boolean,
        val mustCharge: Boolean,
        val descriptionIti: String,
        val displayOrder: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(id)
                // A nullable Double is written as a presence flag, plus the value only when
                // present. Null writes just 0, while 12.5 writes 1 and then 12.5.
                if (reissueCost == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeDouble(reissueCost)
                }
                writeString(reissueDescription)
                // The enum is stored by name and rebuilt with valueOf, which throws if the name
                // matches no constant.
                writeString(reissueType.name)
                // Booleans are stored as ints, 1 for true; the reader treats any non-zero value as
                // true.
                writeInt(if (mustBlock) 1 else 0)
                writeInt(if (mustCharge) 1 else 0)
                writeString(descriptionIti)
                writeInt(displayOrder)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PrepaidReissueReasonBO> {
            /**
             * Reads fields in the exact order writeToParcel wrote them; each !! throws if a string
             * reads back as null.
             */
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                PrepaidReissueReasonBO(
                    id = readLong(),
                    reissueCost = if (readInt() == 0) null else readDouble(),
                    reissueDescription = readString()!!,
                    reissueType = PrepaidReissueType.valueOf(readString()!!),
                    mustBlock = readInt() != 0,
                    mustCharge = readInt() != 0,
                    descriptionIti = readString()!!,
                    displayOrder = readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PrepaidReissueReasonBO?>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (activeMigration) 1 else 0)
            // The size goes before the items so the reader knows how many reasons to rebuild; two
            // reasons write 2, then both reasons' fields.
            writeInt(reasons.size)
            reasons.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PrepaidReissueBO> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PrepaidReissueBO(
                activeMigration = readInt() != 0,
                reasons = mutableListOf<PrepaidReissueReasonBO>().apply {
                    // The count is read once, and each pass reads one reason from the shared
                    // parcel position; a count of 0 adds nothing.
                    repeat(readInt()) {
                        add(PrepaidReissueReasonBO.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PrepaidReissueBO?>(size)
    }
}
