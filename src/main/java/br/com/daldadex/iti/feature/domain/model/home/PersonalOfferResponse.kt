/*
 * Wraps a feature status with optional offer data and parcels both. The status is written as its
 * name, and if data is present, PersonalOfferDataResponse's own parcel layout follows right after
 * a presence flag.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import br.com.zup.beagle.android.widget.core.BeagleJson
import com.google.gson.annotations.SerializedName

@BeagleJson
data class PersonalOfferResponse(
    @SerializedName("status") val status: FeatureStatus,
    @SerializedName("data") val data: PersonalOfferDataResponse?
) : Parcelable {
    /**
     * The status name is looked up through valueOf, so a name with no matching constant throws. A
     * 0 flag returns null without reading further, and any other value reads the nested data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!.let { FeatureStatus.valueOf(it) },
        if (parcel.readInt() == 0) null else PersonalOfferDataResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        // A 0/1 flag marks whether data follows
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalOfferResponse> {
        override fun createFromParcel(parcel: Parcel): PersonalOfferResponse {
            return PersonalOfferResponse(parcel)
        }

        override fun newArray(size: Int): Array<PersonalOfferResponse?> {
            return arrayOfNulls(size)
        }
    }
}
