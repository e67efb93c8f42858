/*
 * Holds a physical card delivery address that Gson fills from JSON keys and that can travel
 * through Android Parcels. writeToParcel flattens the eleven fields into a fixed sequence of
 * strings and ints. The nested Creator, published as the static CREATOR field, rebuilds the object
 * by reading that same sequence, so write order and read order must stay identical.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhysicalCardDeliveryAddress(
        @SerializedName("country")private val country: String,
        @SerializedName("address") private val address: String,
        @SerializedName("number")private val number: String,
        @SerializedName("complement")private val complement: String?,
        @SerializedName("neighborhood")private val neighborhood: String,
        @SerializedName("city")private val city: String,
        @SerializedName("state")private val state: String,
        @SerializedName("zipCode")private val zipCode: String,
        @SerializedName("main")private val main: Boolean,
        @SerializedName("residential")private val residential: Boolean,
        @SerializedName("commercial")private val commercial: Boolean

): Parcelable {
        /**
         * Returns 0 because only strings and ints are written, with no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flag: Int) {
                out.writeString(country)
                out.writeString(address)
                out.writeString(number)
                // complement is the only nullable field, so createFromParcel reads it back without
                // the non-null assertion used for the other strings.
                out.writeString(complement)
                out.writeString(neighborhood)
                out.writeString(city)
                out.writeString(state)
                out.writeString(zipCode)
                // Booleans are stored as ints and decoded with readInt() != 0, so true becomes 1
                // and reads back as true.
                out.writeInt(if (main) 1 else 0)
                out.writeInt(if (residential) 1 else 0)
                out.writeInt(if (commercial) 1 else 0)
        }

        class Creator : Parcelable.Creator<PhysicalCardDeliveryAddress> {
                override fun createFromParcel(parcel: Parcel): PhysicalCardDeliveryAddress {
                        // Fields are read in the same order writeToParcel writes them
                        return PhysicalCardDeliveryAddress(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt()!=0,
                                parcel.readInt()!=0,
                                parcel.readInt()!=0,
                        )
                }

                /**
                 * Returns an array of nulls of the requested size.
                 */
                override fun newArray(size: Int): Array<PhysicalCardDeliveryAddress?> {
                        return arrayOfNulls(size)
                }

        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PhysicalCardDeliveryAddress> = Creator()

        }

}
