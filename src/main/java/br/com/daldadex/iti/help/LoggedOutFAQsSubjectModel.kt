/*
 * Mirrors the JSON of the help subjects response for Gson, with every level nullable and null by
 * default so missing keys stay null.
 */
package br.com.daldadex.iti.help

import com.google.gson.annotations.SerializedName

/** The help subjects (all_faqs_nl_subject); as with [LoggedOutFAQsModel], only the callbacks fill error. */
data class LoggedOutFAQsSubjectModel(
    @SerializedName("data")
    val data: Data? = null,
    @Transient
    val error: Throwable? = null
) {
    /**
     * The subjects sit under data, then all_faqs_nl_subject, then items; each level may be absent.
     */
    data class Data(
        @SerializedName("all_faqs_nl_subject")
        val allFaqsSubjectNL: AllFaqsSubjectNL? = null
    ) {
        data class AllFaqsSubjectNL(
            @SerializedName("items")
            val items: List<Item>? = null
        ) {
            /**
             * The JSON description field maps to content, and order is read as an integer from its
             * own key; nothing here sorts the items by it.
             */
            data class Item(
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("description")
                val content: String? = null,
                @SerializedName("posi_o")
                val order: Int? = null
            )
        }
    }
}
