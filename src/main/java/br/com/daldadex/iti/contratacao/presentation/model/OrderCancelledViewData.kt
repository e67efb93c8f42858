/*
 * Holds the data shown after an order is cancelled and flattens it into an Android Parcel.
 * writeToParcel writes the id, the step count, each step through ItemViewData's own writer, and
 * then the extra text. CREATOR reads them back in that same order, so both sides must change
 * together.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class OrderCancelledViewData(
    val cancellationId: String = emptyString(),
    val nextSteps: List<ItemViewData> = emptyList(),
    val additionalInformation: String = emptyString(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderCancelledViewData> {
        override fun createFromParcel(parcel: Parcel): OrderCancelledViewData {
            return OrderCancelledViewData(
                parcel.readString()!!,
                parcel.readInt().run {
                    arrayListOf<ItemViewData>().apply {
                        repeat(this@run) {
                            add(ItemViewData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderCancelledViewData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(cancellationId)
            writeInt(nextSteps.size)
            nextSteps.forEach {
                it.writeToParcel(this, 0)
            }
            writeString(additionalInformation)
        }
    }
}
