/*
 * Lists the key kinds DOCUMENT, EMAIL, NUMBER and EVP, named the same in JSON by SerializedName,
 * and parcels each constant by its name.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class UserInfoKeyResponseBO : Parcelable {
    @SerializedName("DOCUMENT")
    DOCUMENT,

    @SerializedName("EMAIL")
    EMAIL,

    @SerializedName("NUMBER")
    NUMBER,

    @SerializedName("EVP")
    EVP;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Storing the name rather than the ordinal means reordering the constants does not change
        // what is read back.
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoKeyResponseBO> {
        override fun createFromParcel(parcel: Parcel): UserInfoKeyResponseBO {
            // valueOf throws for a name that is not a constant here, and !! throws if the string
            // read is null.
            return UserInfoKeyResponseBO.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserInfoKeyResponseBO?> {
            return arrayOfNulls(size)
        }
    }
}
