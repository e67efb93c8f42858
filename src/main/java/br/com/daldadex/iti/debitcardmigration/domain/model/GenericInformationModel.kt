/*
 * Describes a generic information screen with Int fields, an optional animation, notification and
 * secondary button, and makes the whole tree Parcelable by hand. writeToParcel and the parcel
 * constructor must handle fields in the same order. Each nullable field is preceded by an int
 * flag, 0 for null and 1 for present. Nested models write themselves inline into the same parcel.
 * Reading back goes through the CREATOR companions, which call the parcel constructors.
 */
package br.com.daldadex.iti.debitcardmigration.domain.model

import android.os.Parcel
import android.os.Parcelable

data class GenericInformationModel(
    val title: Int,
    val subtitle: Int,
    val image: Int,
    val animation: Int? = null,
    val notification: GenericInformationNotificationModel? = null,
    val primaryButton: GenericInformationButtonModel,
    val secondaryButton: GenericInformationButtonModel? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. For example, an animation of 5 was written
     * as 1 then 5, so the flag read gives 1 and the next readInt gives 5. A null animation was
     * written as a single 0, so it uses up only one int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        animation = if (parcel.readInt() == 0) null else parcel.readInt(),
        notification = if (parcel.readInt() == 0) null else GenericInformationNotificationModel.createFromParcel(parcel),
        primaryButton = GenericInformationButtonModel.createFromParcel(parcel),
        secondaryButton = if (parcel.readInt() == 0) null else GenericInformationButtonModel.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(subtitle)
        parcel.writeInt(image)
        if (animation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(animation)
        }
        if (notification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notification.writeToParcel(parcel, flags)
        }
        // The primary button is required, so it is written with no presence flag and read back
        // unconditionally.
        primaryButton.writeToParcel(parcel, flags)
        if (secondaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryButton.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it; the parcel constructor also uses the
     * nested models' creators to read them inline.
     */
    companion object CREATOR : Parcelable.Creator<GenericInformationModel> {
        override fun createFromParcel(parcel: Parcel): GenericInformationModel {
            return GenericInformationModel(parcel)
        }

        override fun newArray(size: Int): Array<GenericInformationModel?> {
            return arrayOfNulls(size)
        }
    }

    data class GenericInformationButtonModel(
        val title: Int,
        val deeplink: String = ""
    ) : Parcelable {
        /**
         * The string is forced non-null here; deeplink is a non-null String, so writeToParcel
         * always writes a string in this position.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(title)
            parcel.writeString(deeplink)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GenericInformationButtonModel> {
            override fun createFromParcel(parcel: Parcel): GenericInformationButtonModel {
                return GenericInformationButtonModel(parcel)
            }

            override fun newArray(size: Int): Array<GenericInformationButtonModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GenericInformationNotificationModel(
        val title: Int? = null,
        val subtitle: Int? = null,
        val icon: String,
    ): Parcelable {
        /**
         * Uses the same flag scheme as the outer model for the two optional Ints, followed by the
         * required icon string.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (title == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(title)
            }
            if (subtitle == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(subtitle)
            }
            parcel.writeString(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GenericInformationNotificationModel> {
            override fun createFromParcel(parcel: Parcel): GenericInformationNotificationModel {
                return GenericInformationNotificationModel(parcel)
            }

            override fun newArray(size: Int): Array<GenericInformationNotificationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
