/*
 * Wraps a SuccessWayoutScreenConfig as a Parcelable and leaves the whole parcel layout to that
 * wrapped type.
 */
package com.daldadex.iti.features.wayout.spec.model

import android.os.Parcel
import android.os.Parcelable

data class SuccessConfig(
    val config: SuccessWayoutScreenConfig,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        config.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SuccessConfig> = object : Parcelable.Creator<SuccessConfig> {
            // Since writeToParcel adds nothing of its own, the parcel is handed straight to
            // SuccessWayoutScreenConfig.CREATOR at its current position.
            override fun createFromParcel(source: Parcel): SuccessConfig {
                return SuccessConfig(
                    config = SuccessWayoutScreenConfig.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SuccessConfig>(size)

        }
    }
}
