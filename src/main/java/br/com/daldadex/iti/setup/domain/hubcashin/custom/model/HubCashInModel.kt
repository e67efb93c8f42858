/*
 * Wraps an optional hub cash-in config for passing through an Android Parcel. writeToParcel writes
 * a 1 or 0 flag, then the config's payload only when it is present. The Parcel constructor reads
 * the flag to choose between null and decoding the config.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.custom.model

import android.os.Parcel
import android.os.Parcelable

data class HubCashInModel(
    val config: ConfigHubCashInModel?
) : Parcelable {

    // A presence flag precedes the config, which is only written when not null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConfigHubCashInModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because config is a val, it is smart-cast to non-null in the else branch.
        if (config == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The config's fields go straight after the flag, where the constructor expects them.
            config.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HubCashInModel> {
        override fun createFromParcel(parcel: Parcel): HubCashInModel {
            return HubCashInModel(parcel)
        }

        override fun newArray(size: Int): Array<HubCashInModel?> = Array(size) { null }
    }
}
