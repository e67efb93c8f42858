/*
 * Carries one FAQ entry, built by Gson from JSON keys such as "pergunta" and "resposta", and
 * passes it between Android components as a Parcelable. writeToParcel and the CREATOR's
 * readFromParcel share one fixed field order. Nested channel and link lists go through their own
 * CREATOR and writeToParcel, each prefixed with an element count.
 */
package br.com.daldadex.it.model.domain.attendance.faq

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.attendance.search.CanaisDisponiveisVO
import br.com.daldadex.it.model.domain.attendance.search.LinkVO
import br.com.daldadex.it.model.domain.attendance.search.RequestFaqItemResponse
import com.google.gson.annotations.SerializedName

/**
 * Each constructor parameter defaults to an empty string or list, so the class can be built with
 * no arguments and every field is non-null.
 */
class ItemDataFaqVO(
    @SerializedName("assunto") val theme: String = String(),
    @SerializedName("assuntos_fale_conosco") val themeSac: List<String> = listOf(),
    @SerializedName("canais_disponiveis") val chanels: List<CanaisDisponiveisVO> = listOf(),
    @SerializedName("faqs_relacionadas") val relatedFaqs: List<String> = listOf(),
    @SerializedName("icone_produto") private val productIcon: String = String(),
    @SerializedName("id_faq") val idFaq: String = String(),
    @SerializedName("links") val links: List<LinkVO> = listOf(),
    @SerializedName("nome_produto") val productName: String = String(),
    @SerializedName("pergunta") val question: String = String(),
    @SerializedName("produtos_fale_conosco") private val productsSac: List<String> = listOf(),
    @SerializedName("resposta") val answer: String = String(),
    @SerializedName("url_produto") private val productUrl: String = String()
) : RequestFaqItemResponse(), Parcelable {
    @SuppressLint("ParcelCreator")
    companion object CREATOR :
        Parcelable.Creator<ItemDataFaqVO> {
        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
        override fun newArray(size: Int) = createVOArray(size)

        /**
         * Reads fields in exactly the order writeToParcel writes them. Any `!!` throws a
         * NullPointerException if the parcel yields a null string or list.
         */
        private fun readFromParcel(parcel: Parcel) = ItemDataFaqVO(
            theme = parcel.readString()!!,
            themeSac = parcel.createStringArrayList()!!,
            chanels = parcel.readInt().let { count ->
                ArrayList<CanaisDisponiveisVO>(count).apply {
                    repeat(count) {
                        add(
                            CanaisDisponiveisVO.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            },
            relatedFaqs = parcel.createStringArrayList()!!,
            productIcon = parcel.readString()!!,
            idFaq = parcel.readString()!!,
            links = parcel.readInt().let { count ->
                ArrayList<LinkVO>(count).apply {
                    repeat(count) { add(LinkVO.CREATOR.createFromParcel(parcel)) }
                }
            },
            productName = parcel.readString()!!,
            question = parcel.readString()!!,
            productsSac = parcel.createStringArrayList()!!,
            answer = parcel.readString()!!,
            productUrl = parcel.readString()!!
        )

        /**
         * Returns an array of nulls of the requested size, which the Parcelable machinery fills.
         */
        private fun createVOArray(size: Int) = arrayOfNulls<ItemDataFaqVO>(size)
    }

    /**
     * Any reordering here, or adding a field in only one of these two methods, shifts every later
     * read and corrupts the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(theme)
        parcel.writeStringList(themeSac)
        // Writes the size before the elements so the reader knows how many nested objects to
        // consume.
        parcel.writeInt(chanels.size)
        for (result in chanels) {
            result.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(relatedFaqs)
        parcel.writeString(productIcon)
        parcel.writeString(idFaq)
        parcel.writeInt(links.size)
        for (result in links) {
            result.writeToParcel(parcel, flags)
        }
        parcel.writeString(productName)
        parcel.writeString(question)
        parcel.writeStringList(productsSac)
        parcel.writeString(answer)
        // This is the last field, matching the final read in readFromParcel.
        parcel.writeString(productUrl)
    }

}
