/*
 * Holds the five texts of a closing screen (a success title and subtitle, a virtual card error
 * title and subtitle, and a close button label) in private fields read through getter functions.
 * The values cross Android component boundaries as a Parcelable, written and read in declaration
 * order.
 */
package br.com.daldadex.iti.setup.domain.accountcard.custom.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class FinishScreenBO(
    private val successTitle: String = defaultString(),
    private val successSubtitle: String = defaultString(),
    private val virtualCardErrorTitle: String = defaultString(),
    private val virtualCardErrorSubtitle: String = defaultString(),
    private val btnCloseText: String = defaultString()
) : Parcelable {

    fun getSuccessTitle() = successTitle

    fun getSuccessSubTitle() = successSubtitle

    fun getVirtualCardErrorTitle() = virtualCardErrorTitle

    fun getVirtualCardErrorSubtitle() = virtualCardErrorSubtitle

    fun getBtnClose() = btnCloseText

    override fun describeContents(): Int = 0

    /**
     * This order defines the parcel layout, and createFromParcel reads in the same order. Named
     * arguments there are evaluated as written, so reordering only one of the two lists swaps
     * field contents.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(successTitle)
            writeString(successSubtitle)
            writeString(virtualCardErrorTitle)
            writeString(virtualCardErrorSubtitle)
            writeString(btnCloseText)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinishScreenBO> {
            override fun createFromParcel(parcel: Parcel): FinishScreenBO = with(parcel) {
                return FinishScreenBO(
                    successTitle = readString() as String,
                    successSubtitle = readString() as String,
                    virtualCardErrorTitle = readString() as String,
                    virtualCardErrorSubtitle = readString() as String,
                    btnCloseText = readString() as String
                )
            }
            // Gives the framework a null-filled array of the requested size.
            override fun newArray(size: Int): Array<FinishScreenBO?> = arrayOfNulls(size)
        }
    }
}
