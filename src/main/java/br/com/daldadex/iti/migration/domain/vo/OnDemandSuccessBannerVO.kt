/*
 * Holds an icon and title pair as an immutable value with field-by-field equality, and flattens it
 * into an Android Parcel so it can travel between components. writeToParcel writes icon and then
 * title. The Creator reads them back in that same order, so the two must change together.
 */
package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcel
import android.os.Parcelable

class OnDemandSuccessBannerVO(
    val icon: String,
    val title: String
) : Parcelable {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is OnDemandSuccessBannerVO) {
            return false
        }

        if (this.icon != other.icon) {
            return false
        }

        if (this.title != other.title) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = this.icon.hashCode()
        // Each field is folded in by multiplying the running result by 31 and adding the next
        // hash. For example, hashes 1 and 2 give 31 * 1 + 2 = 33.
        result = 31 * result + this.title.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnDemandSuccessBannerVO(icon=$icon, title=$title)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnDemandSuccessBannerVO> {
        override fun createFromParcel(parcel: Parcel): OnDemandSuccessBannerVO =
            OnDemandSuccessBannerVO(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<OnDemandSuccessBannerVO?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnDemandSuccessBannerVO> = Creator()
    }
}
