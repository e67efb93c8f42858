/*
 * Gson-mapped shape of the all_faqs_nl response, nesting data, the FAQ list, each item and its
 * linked actions. Almost every field is nullable with a null default, so a missing key leaves null
 * and callers must check each level. error is marked transient, so Gson neither writes nor reads
 * it; only the callbacks set it, to report a failed load.
 */
package br.com.daldadex.iti.help

import com.google.gson.annotations.SerializedName

data class LoggedOutFAQsModel(
    @SerializedName("data")
    val mainData: Data? = null,
    @Transient
    val error: Throwable? = null
) {
    data class Data(
        @SerializedName("all_faqs_nl")
        val allFaqsNL: AllFaqsNL? = null
    ) {
        /**
         * The list can be null, and any entry in it can also be null.
         */
        data class AllFaqsNL(
            @SerializedName("items")
            val items: List<Item?>? = null
        ) {
            data class Item(
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("subject")
                val subject: String? = null,
                @SerializedName("content")
                val content: String? = null,
                @SerializedName("iti_client")
                val itiClient: Boolean? = null,
                @SerializedName("on_screen_view")
                val onScreenView: String? = null,
                @SerializedName("on_button_click_tag_action")
                val onButtonClickTagAction: String? = null,
                @SerializedName("on_button_click_tag_page")
                val onButtonClickTagPage: String? = null,
                @SerializedName("user_type")
                val userType: Int? = null,
                @SerializedName("actionConnection")
                val actionConnection: ActionConnection? = null
            ) {
                /**
                 * Mirrors the query's edges/node connection; each node holds one FaqAction's title
                 * and action.
                 */
                data class ActionConnection(
                    @SerializedName("edges")
                    val edges: List<Edge?>? = null
                ) {
                    data class Edge(
                        @SerializedName("node")
                        val node: Node? = null
                    ) {
                        /**
                         * The only fields declared without nullability or defaults.
                         */
                        data class Node(
                            @SerializedName("title")
                            val title: String,
                            @SerializedName("action")
                            val action: String
                        )
                    }
                }
            }
        }
    }
}
