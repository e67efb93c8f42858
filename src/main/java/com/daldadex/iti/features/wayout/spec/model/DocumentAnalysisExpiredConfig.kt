/*
 * Lets an InformativeWayoutScreenConfig travel as a Parcelable under its own type, passing all
 * parcel work through to the wrapped config.
 */
package com.daldadex.iti.features.wayout.spec.model

import android.os.Parcel
import android.os.Parcelable

data class DocumentAnalysisExpiredConfig(
    val config: InformativeWayoutScreenConfig,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No header of its own is written, so the bytes match a bare InformativeWayoutScreenConfig
        // and createFromParcel below must read exactly that layout.
        config.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentAnalysisExpiredConfig> = object : Parcelable.Creator<DocumentAnalysisExpiredConfig> {
            override fun createFromParcel(source: Parcel): DocumentAnalysisExpiredConfig {
                return DocumentAnalysisExpiredConfig(
                    config = InformativeWayoutScreenConfig.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DocumentAnalysisExpiredConfig>(size)

        }
    }
}
