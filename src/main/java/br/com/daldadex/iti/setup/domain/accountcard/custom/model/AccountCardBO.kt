/*
 * Wraps a single ConfigAccountCardBO so it can travel as an Android Parcelable, writing and
 * reading nothing but that config's own parcel data.
 */
package br.com.daldadex.iti.setup.domain.accountcard.custom.model

import android.os.Parcel
import android.os.Parcelable

data class AccountCardBO(val config: ConfigAccountCardBO = ConfigAccountCardBO()) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // No extra fields precede the config, so createFromParcel can hand the parcel straight to
        // ConfigAccountCardBO.CREATOR at the same read position.
        config.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccountCardBO> {
        override fun createFromParcel(parcel: Parcel): AccountCardBO {
            return AccountCardBO(ConfigAccountCardBO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AccountCardBO?> {
            val bos = arrayOfNulls<AccountCardBO>(size)
            return bos
        }
    }

}
