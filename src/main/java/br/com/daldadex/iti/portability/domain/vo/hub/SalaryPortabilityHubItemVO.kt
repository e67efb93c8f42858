/*
 * Holds one hub entry: a bank's identifiers, an optional button and an ordered status history.
 * writeToParcel and CREATOR.createFromParcel walk the fields in the same order, because a Parcel
 * keeps no field names. The nested statuses are written inline after a count and carry no type
 * marker, so the reader has to know their layout.
 */
package br.com.daldadex.iti.portability.domain.vo.hub

import android.os.Parcel
import android.os.Parcelable

data class SalaryPortabilityHubItemVO(
    val corporate: String,
    val cnpj: String,
    val bankName: String,
    val portabilityRequestId: String,
    val buttonText: String?,
    val hasButton: Boolean,
    val buttonAction: String?,
    val statusV0: List<SalaryPortabilityHubStatusV0>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corporate)
        parcel.writeString(cnpj)
        parcel.writeString(bankName)
        parcel.writeString(portabilityRequestId)
        parcel.writeString(buttonText)
        // The Boolean is stored as an int, and the reader turns any nonzero value back into true.
        parcel.writeInt(if (hasButton) 1 else 0)
        parcel.writeString(buttonAction)
        // The count goes first so the reader knows how many statuses follow; for example, two
        // statuses write 2 and then eight strings.
        parcel.writeInt(statusV0.size)
        statusV0.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalaryPortabilityHubItemVO> {
        override fun createFromParcel(parcel: Parcel): SalaryPortabilityHubItemVO {
            return SalaryPortabilityHubItemVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                mutableListOf<SalaryPortabilityHubStatusV0>().apply {
                    repeat(parcel.readInt()) {
                        add(SalaryPortabilityHubStatusV0.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SalaryPortabilityHubItemVO?> {
            return arrayOfNulls(size)
        }
    }
}
