/*
 * A parcelable value that holds a bank's name, document and image URL source, each of them
 * nullable. writeToParcel writes the three strings in declaration order, and the private
 * constructor, called from CREATOR, reads them back in that same order.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails

import android.os.Parcel
import android.os.Parcelable

data class ConsentBankVO(
    val name: String?,
    val document: String?,
    val imageUrlSource: String?
) : Parcelable {
    /**
     * The reads are by position, so adding or moving a field means changing this constructor and
     * writeToParcel together.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(document)
        parcel.writeString(imageUrlSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentBankVO> {

        override fun createFromParcel(parcel: Parcel): ConsentBankVO {
            return ConsentBankVO(parcel)
        }

        override fun newArray(size: Int): Array<ConsentBankVO?> {
            return arrayOfNulls(size)
        }
    }
}
