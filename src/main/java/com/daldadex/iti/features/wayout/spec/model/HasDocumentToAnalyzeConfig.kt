/*
 * Wraps an InformativeWayoutScreenConfig as its own Parcelable type, forwarding both writing and
 * reading to the wrapped config's parcel format.
 */
package com.daldadex.iti.features.wayout.spec.model

import android.os.Parcel
import android.os.Parcelable

data class HasDocumentToAnalyzeConfig(
    val config: InformativeWayoutScreenConfig,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        config.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HasDocumentToAnalyzeConfig> = object : Parcelable.Creator<HasDocumentToAnalyzeConfig> {
            // Reads from the current parcel position with the wrapped type's CREATOR, which
            // consumes exactly what writeToParcel wrote because this wrapper adds nothing.
            override fun createFromParcel(source: Parcel): HasDocumentToAnalyzeConfig {
                return HasDocumentToAnalyzeConfig(
                    config = InformativeWayoutScreenConfig.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<HasDocumentToAnalyzeConfig>(size)

        }
    }
}
