/*
 * Holds the domain form of the not-deliverable address data and implements Parcelable so it can
 * travel in Android Bundles and Intents. writeToParcel writes the reason id as a Long followed by
 * seven strings. The Parcel constructor, reached through CREATOR, reads them back in exactly that
 * order, so reordering either side alone would shift every value into the wrong field.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Only reissueReasonId is required; every text defaults to an empty string, so callers may build a
 * partial object.
 */
class AddressNotDeliverableBO(
    val reissueReasonId: Long,
    val title: String = "",
    val description: String = "",
    val secondaryButtonLabel: String = "",
    val secondaryButtonLink: String = "",
    val primaryButtonLabel: String = "",
    val primaryButtonLink: String = "",
    val imageResource: String = ""
) : Parcelable {

    /**
     * The !! on each read throws a NullPointerException if the parcel holds a null string;
     * writeToParcel only writes non-null properties, so a parcel it produced reads back without
     * that error.
     */
    constructor(parcel: Parcel) : this(
        reissueReasonId = parcel.readLong(),
        title = parcel.readString()!!,
        description = parcel.readString()!!,
        secondaryButtonLabel = parcel.readString()!!,
        secondaryButtonLink = parcel.readString()!!,
        primaryButtonLabel = parcel.readString()!!,
        primaryButtonLink = parcel.readString()!!,
        imageResource = parcel.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressNotDeliverableBO) return false

        if (reissueReasonId != other.reissueReasonId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (secondaryButtonLabel != other.secondaryButtonLabel) return false
        if (secondaryButtonLink != other.secondaryButtonLink) return false
        if (primaryButtonLabel != other.primaryButtonLabel) return false
        if (primaryButtonLink != other.primaryButtonLink) return false
        return imageResource == other.imageResource
    }

    override fun hashCode(): Int {
        var result = reissueReasonId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + secondaryButtonLabel.hashCode()
        result = 31 * result + secondaryButtonLink.hashCode()
        result = 31 * result + primaryButtonLabel.hashCode()
        result = 31 * result + primaryButtonLink.hashCode()
        result = 31 * result + imageResource.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressNotDeliverableBO(reissueReasonId=$reissueReasonId, title=$title, description=$description, secondaryButtonLabel=$secondaryButtonLabel, secondaryButtonLink=$secondaryButtonLink, primaryButtonLabel=$primaryButtonLabel, primaryButtonLink=$primaryButtonLink, imageResource=$imageResource)"
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(reissueReasonId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(secondaryButtonLabel)
        parcel.writeString(secondaryButtonLink)
        parcel.writeString(primaryButtonLabel)
        parcel.writeString(primaryButtonLink)
        parcel.writeString(imageResource)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android uses to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AddressNotDeliverableBO> {
        override fun createFromParcel(parcel: Parcel): AddressNotDeliverableBO {
            return AddressNotDeliverableBO(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<AddressNotDeliverableBO?> {
            return arrayOfNulls(size)
        }
    }

}
