/*
 * Holds the sections, the renegotiable debt count and the messages of one response, mapped from
 * JSON keys by Gson and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must stay in step: both handle sections, then the count, then messages, and
 * each list as a size followed by its elements.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SectionsAndMessagesResponse(
    @SerializedName("sections")
    val sections: List<Section>,

    @SerializedName("total_renegotiable_debts")
    val totalDebts: Int,

    @SerializedName("messages")
    val messages: List<Message>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Section>().apply {
            // The size written first sets how many sections are read; a size of zero leaves the
            // list empty.
            repeat(parcel.readInt()) {
                add(Section.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        mutableListOf<Message>().apply {
            repeat(parcel.readInt()) {
                add(Message.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For two sections, five debts and one message, the parcel holds 2, section, section, 5,
        // 1, message.
        parcel.writeInt(sections.size)
        sections.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalDebts)
        parcel.writeInt(messages.size)
        messages.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SectionsAndMessagesResponse> {
        override fun createFromParcel(parcel: Parcel): SectionsAndMessagesResponse {
            return SectionsAndMessagesResponse(parcel)
        }

        override fun newArray(size: Int): Array<SectionsAndMessagesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
