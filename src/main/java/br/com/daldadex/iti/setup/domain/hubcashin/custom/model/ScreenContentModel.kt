/*
 * Parcels its eleven text fields by writing them in declaration order with writeString, while
 * CREATOR reads eleven strings back positionally into the constructor; adding or reordering a
 * field needs both lists changed.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.custom.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

/** The texts of one hub cash-in screen (pix code, bank slip or transfer). */
data class ScreenContentModel(
    val title: String = emptyString(),
    val subTitle: String = emptyString(),
    val btnGenerate: String = emptyString(),
    val helpTitle: String = emptyString(),
    val helpText: String = emptyString(),
    val successTitle: String = emptyString(),
    val successSubtitle: String = emptyString(),
    val btnCopyCode: String = emptyString(),
    val btnCodeWasCopied: String = emptyString(),
    val btnFinish: String = emptyString(),
    val account: String = emptyString()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list order is the parcel order; it must match the constructor's parameter order used
        // in createFromParcel.
        listOf(
            title, subTitle, btnGenerate, helpTitle, helpText, successTitle, successSubtitle,
            btnCopyCode, btnCodeWasCopied, btnFinish, account
        ).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenContentModel> {
            override fun createFromParcel(parcel: Parcel): ScreenContentModel = parcel.run {
                ScreenContentModel(
                    readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                    readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<ScreenContentModel?> = arrayOfNulls(size)
        }
    }
}
