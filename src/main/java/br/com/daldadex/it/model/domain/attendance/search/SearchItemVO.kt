/*
 * Holds one FAQ search result whose JSON keys are mapped by Gson annotations, and flattens it to
 * and from an Android Parcel. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order. Each list is stored as a count followed by each element's own parcel
 * data.
 */
package br.com.daldadex.it.model.domain.attendance.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SearchItemVO constructor(
    @SerializedName("assunto") val theme: String = "",
    @SerializedName("canais_disponiveis") val channels: List<CanaisDisponiveisVO> = listOf(),
    @SerializedName("condicao_fale_conosco") val contactUs: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("id_relacionadas") val relatedFaqsId: String = "",
    @SerializedName("links") val links: List<SearchLinkVO> = listOf(),
    @SerializedName("pergunta") val question: String = "",
    @SerializedName("possui_relacionadas") val hasRelationship: Boolean = false,
    @SerializedName("produto") val product: String = "",
    @SerializedName("resposta") val answer: String = ""
) : RequestFaqItemResponse(), Parcelable {

    /**
     * A Parcel stores no field names, so the reader depends on this exact order; swapping two
     * writes would give values to the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme)
        // The count tells the reader how many elements follow; an empty list writes 0 and nothing
        // more.
        dest.writeInt(channels.size)
        for (item in channels) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(contactUs)
        dest.writeString(id)
        dest.writeString(relatedFaqsId)
        dest.writeInt(links.size)
        for (item in links) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(question)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt((if (hasRelationship) 1 else 0))
        dest.writeString(product)
        dest.writeString(answer)
    }

    class Creator : Parcelable.Creator<SearchItemVO> {
        /**
         * Each readString()!! throws if a null string is read back.
         */
        override fun createFromParcel(parcel: Parcel): SearchItemVO {
            return SearchItemVO(
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<CanaisDisponiveisVO>(size).apply {
                        // Reads exactly as many elements as the stored count, for example two
                        // elements when the count is 2.
                        repeat(size) {
                            add(CanaisDisponiveisVO.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<SearchLinkVO>(size).apply {
                        repeat(size) {
                            add(SearchLinkVO.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchItemVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchItemVO> = Creator()
    }
}
