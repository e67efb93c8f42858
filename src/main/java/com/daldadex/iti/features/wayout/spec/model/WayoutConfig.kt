/*
 * Groups five optional nested configs, each defaulting to null so any subset can be built.
 * Parcelling delegates to each nested type: writeToParcel writes a 0/1 presence flag and then lets
 * a present config write itself, and createFromParcel reads the flag and calls that type's
 * CREATOR. The fields are written and read in one fixed order, which both methods must keep in
 * step.
 */
package com.daldadex.iti.features.wayout.spec.model

import android.os.Parcel
import android.os.Parcelable

data class WayoutConfig(
    val hasDocumentToAnalyzeConfig: HasDocumentToAnalyzeConfig? = null,
    val successConfig: SuccessConfig? = null,
    val loadingWayoutScreenConfig: LoadingWayoutScreenConfig? = null,
    val documentAnalysisExpiredConfig: DocumentAnalysisExpiredConfig? = null,
    val moreInformationConfig: MoreInformationConfig? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WayoutConfig> {
        /**
         * Each nested creator reads from the current parcel position, so it must consume exactly
         * what its own writeToParcel wrote, or every later field misaligns.
         */
        override fun createFromParcel(parcel: Parcel): WayoutConfig {
            // Each nested config is preceded by a 0/1 presence flag
            return WayoutConfig(
                if (parcel.readInt() == 0) null else HasDocumentToAnalyzeConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SuccessConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LoadingWayoutScreenConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DocumentAnalysisExpiredConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MoreInformationConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WayoutConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Example: with only successConfig set, the output is 0, 1, the success config's data, 0, 0,
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hasDocumentToAnalyzeConfig == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The caller's flags are passed through unchanged to each nested config.
            hasDocumentToAnalyzeConfig.writeToParcel(parcel, flags)
        }
        if (successConfig == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            successConfig.writeToParcel(parcel, flags)
        }
        if (loadingWayoutScreenConfig == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            loadingWayoutScreenConfig.writeToParcel(parcel, flags)
        }
        if (documentAnalysisExpiredConfig == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            documentAnalysisExpiredConfig.writeToParcel(parcel, flags)
        }
        if (moreInformationConfig == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            moreInformationConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
