/*
 * Carries one FAQ entry that Gson fills from the API's JSON keys, with empty defaults for absent
 * fields, and lets it pass through an Android Parcel. writeToParcel writes strings and string
 * lists directly, and writes the nested channel and link lists as a count followed by each
 * element. CREATOR reads the same fields back in the identical order. Any change to field order or
 * type must be made in both places, or every later field is read from the wrong position.
 */
package br.com.daldadex.iti.feature.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Item de FAQ da resposta da API.
 */
data class ItemDataFaqVO(
    @SerializedName("assunto") val theme: String = "",
    @SerializedName("assuntos_fale_conosco") val themeSac: List<String> = emptyList(),
    @SerializedName("canais_disponiveis") val chanels: List<CanaisDisponiveisVO> = emptyList(),
    @SerializedName("faqs_relacionadas") val relatedFaqs: List<String> = emptyList(),
    @SerializedName("icone_produto") val productIcon: String = "",
    @SerializedName("id_faq") val idFaq: String = "",
    @SerializedName("links") val links: List<LinkVO> = emptyList(),
    @SerializedName("nome_produto") val productName: String = "",
    @SerializedName("pergunta") val question: String = "",
    @SerializedName("produtos_fale_conosco") val productsSac: List<String> = emptyList(),
    @SerializedName("resposta") val answer: String = "",
    @SerializedName("url_produto") val productUrl: String = "",
) : RequestFaqItemResponse(), Parcelable {

    /**
     * The order of writes here defines the parcel layout that createFromParcel consumes step by
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(theme)
        parcel.writeStringList(themeSac)
        // Each element writes its own fields through its own writeToParcel, so the count comes
        // first to tell the reader how many payloads follow. For example, two channels give the
        // int 2 and then both channel payloads.
        parcel.writeInt(chanels.size)
        chanels.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(relatedFaqs)
        parcel.writeString(productIcon)
        parcel.writeString(idFaq)
        parcel.writeInt(links.size)
        links.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(productName)
        parcel.writeString(question)
        parcel.writeStringList(productsSac)
        parcel.writeString(answer)
        parcel.writeString(productUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDataFaqVO> = object : Parcelable.Creator<ItemDataFaqVO> {
            override fun createFromParcel(parcel: Parcel): ItemDataFaqVO {
                val theme = parcel.readString()
                val themeSac = parcel.createStringArrayList()
                // This count both sizes the list and drives repeat, so it must be the int that
                // writeToParcel wrote at this same position.
                val chanelsSize = parcel.readInt()
                val chanels = ArrayList<CanaisDisponiveisVO>(chanelsSize)
                repeat(chanelsSize) {
                    chanels.add(CanaisDisponiveisVO.CREATOR.createFromParcel(parcel))
                }
                val relatedFaqs = parcel.createStringArrayList()
                val productIcon = parcel.readString()
                val idFaq = parcel.readString()
                val linksSize = parcel.readInt()
                val links = ArrayList<LinkVO>(linksSize)
                repeat(linksSize) {
                    // LinkVO's creator is taken reflectively from its static CREATOR field and
                    // cast, while CanaisDisponiveisVO's CREATOR is referenced directly.
                    links.add(LinkVO::class.java.getField("CREATOR").get(null).let { it as Parcelable.Creator<*> }.createFromParcel(parcel) as LinkVO)
                }
                val productName = parcel.readString()
                val question = parcel.readString()
                val productsSac = parcel.createStringArrayList()
                val answer = parcel.readString()
                val productUrl = parcel.readString()

                // Each !! throws NullPointerException if a string or string list reads back as
                // null. writeToParcel here only writes these non-null properties.
                return ItemDataFaqVO(
                    theme = theme!!,
                    themeSac = themeSac!!,
                    chanels = chanels,
                    relatedFaqs = relatedFaqs!!,
                    productIcon = productIcon!!,
                    idFaq = idFaq!!,
                    links = links,
                    productName = productName!!,
                    question = question!!,
                    productsSac = productsSac!!,
                    answer = answer!!,
                    productUrl = productUrl!!
                )
            }

            // Returns a null-filled array of the requested size, as Parcelable.Creator requires
            // for unparceling arrays.
            override fun newArray (size: Int): Array<ItemDataFaqVO?> = arrayOfNulls(size)
        }
    }
}
