/*
 * Carries an InformativeWayoutScreenConfig as a distinct Parcelable type whose parcel form is just
 * that of the wrapped config.
 */
package com.daldadex.iti.features.wayout.spec.model

import android.os.Parcel
import android.os.Parcelable

data class MoreInformationConfig(
    val config: InformativeWayoutScreenConfig,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the inner config's fields go into the parcel, so reading them back through
        // InformativeWayoutScreenConfig.CREATOR rebuilds a wrapper equal to this one.
        config.writeToParcel(out, flags)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreInformationConfig> = object : Parcelable.Creator<MoreInformationConfig> {
            override fun createFromParcel(source: Parcel): MoreInformationConfig {
                return MoreInformationConfig(
                    config = InformativeWayoutScreenConfig.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MoreInformationConfig>(size)
        }
    }
}
