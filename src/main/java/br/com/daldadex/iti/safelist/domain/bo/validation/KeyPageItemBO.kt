package br.com.daldadex.iti.safelist.domain.bo.validation

import android.os.Parcel
import android.os.Parcelable

/**
 * BO that represents a key page item of a key page.
 */
class KeyPageItemBO(
    val label: String,
    val value: String
) : Parcelable {

    /**
     * Describes the types of special objects contained in this parcelable.
     */
    override fun describeContents() = 0

    /**
     * Determines if two objects are equal.
     *
     * @param other The other object to compare.
     *
     * @return True if they are equal, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyPageItemBO) return false
        return label == other.label && value == other.value
    }

    /**
     * Generates the hash code of the object.
     *
     * @return Computed hash code.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * The string representation of the object.
     */
    override fun toString(): String {
        return "KeyPageItemBO(label=$label, value=$value)"
    }

    /**
     * Writes this parcelable into a parcel.
     *
     * @param dest Parcel that the object will be written.
     * @param flags Flags describing how the parcelable should be (un)marshalled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    /**
     * Creator of this parcelable. Used to create, or create in arrays, this object.
     */
    class Creator : Parcelable.Creator<KeyPageItemBO> {
        /**
         * Creates a new [KeyPageItemBO] from the given [Parcel].
         *
         * @param parcel The parcel with the object data.
         *
         * @return The new [KeyPageItemBO].
         */
        override fun createFromParcel(parcel: Parcel) =

            KeyPageItemBO(
                parcel.readString()!!,
                parcel.readString()!!
            )


        /**
         * Creates a new [Array] of [KeyPageItemBO] with the given size.
         *
         * @param size The size of the array.
         *
         * @return The new [Array].
         */
        override fun newArray(size: Int) = arrayOfNulls<KeyPageItemBO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyPageItemBO> = Creator()
    }
}
