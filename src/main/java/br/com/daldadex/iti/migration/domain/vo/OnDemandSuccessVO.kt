/*
 * Carries the content of a success stage: a status, texts, an icon, a nested banner, a button and
 * an optional list of info items. It has value equality and Parcel support. writeToParcel writes
 * the four strings, then lets the banner and the button write themselves inline, then writes a
 * flag-prefixed list. createFromParcel reads that exact sequence by calling each nested type's
 * CREATOR on the same parcel. Any change in field order, or in a nested type's format, must be
 * mirrored on both sides.
 */
package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcel
import android.os.Parcelable

class OnDemandSuccessVO(
    val stageStatus: String,
    val title: String,
    val description: String,
    val icon: String,
    val banner: OnDemandSuccessBannerVO,
    val button: ButtonVO,
    val infoItems: List<OnDemandInfoItemVO>?
) : Parcelable {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is OnDemandSuccessVO) {
            return false
        }

        if (this.stageStatus != other.stageStatus) {
            return false
        }

        if (this.title != other.title) {
            return false
        }

        if (this.description != other.description) {
            return false
        }

        if (this.icon != other.icon) {
            return false
        }

        if (this.banner != other.banner) {
            return false
        }

        if (this.button != other.button) {
            return false
        }

        // Lists compare element by element. Null equals only null, and an empty list is not equal
        // to null.
        if (this.infoItems != other.infoItems) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = this.stageStatus.hashCode()
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.description.hashCode()
        result = 31 * result + this.icon.hashCode()
        result = 31 * result + this.banner.hashCode()
        result = 31 * result + this.button.hashCode()
        // A null list contributes 0, so two objects that are equal with null lists still hash the
        // same.
        result = 31 * result + (this.infoItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnDemandSuccessVO(stageStatus=$stageStatus, title=$title, description=$description, icon=$icon, banner=$banner, button=$button, infoItems=$infoItems)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stageStatus)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(icon)
        // Nested objects are written without a null marker or type tag. The reader must call the
        // same types' creators at this exact position.
        banner.writeToParcel(parcel, flags)
        button.writeToParcel(parcel, flags)
        // 0 marks a null list; 1 is followed by the size and the items
        if (infoItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(infoItems.size)
            for (item in infoItems) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnDemandSuccessVO> {
        override fun createFromParcel(parcel: Parcel): OnDemandSuccessVO {
            val stageStatus = parcel.readString()!!
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val icon = parcel.readString()!!
            // Banner and button are read straight from the current parcel position, right after
            // the four strings.
            val banner = OnDemandSuccessBannerVO.CREATOR.createFromParcel(parcel)
            val button = ButtonVO.CREATOR.createFromParcel(parcel)
            val infoItems: ArrayList<OnDemandInfoItemVO>?
            if (parcel.readInt() == 0) {
                infoItems = null
            } else {
                val size = parcel.readInt()
                // Pre-sized to the stored count. The loop consumes exactly that many items,
                // leaving the parcel just after the list.
                infoItems = ArrayList(size)
                for (i in 0 until size) {
                    infoItems.add(OnDemandInfoItemVO.CREATOR.createFromParcel(parcel))
                }
            }
            // Argument order matches the constructor, not the read order of any later fields.
            return OnDemandSuccessVO(stageStatus, title, description, icon, banner, button, infoItems)
        }

        override fun newArray(size: Int): Array<OnDemandSuccessVO?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a plain static field so Android can find it by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OnDemandSuccessVO> = Creator()
    }
}
