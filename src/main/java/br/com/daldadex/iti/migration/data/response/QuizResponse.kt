/*
 * Holds a quiz definition that Gson builds from JSON, with each SerializedName giving the exact
 * key read for its property. The data nests downward: the response lists screens, each screen
 * lists options, an option may carry a result, and that result lists its own options plus one
 * primary button.
 */
package br.com.daldadex.iti.migration.data.response

import com.google.gson.annotations.SerializedName

data class QuizResponse(
    @SerializedName("screens")
    val screens: List<Screen>
) {

    /**
     * Every property here is nullable, so a key missing from the JSON yields null, and callers
     * must handle that case.
     */
    data class Screen(
        @SerializedName("screenTag")
        val screenTag: String?,
        @SerializedName("backTag")
        val backTag: String?,

        @SerializedName("options")
        val options: List<OptionScreen>?,

        @SerializedName("textButton")
        val textButton: String?,
        @SerializedName("tagButton")
        val tagButton: String?,
        @SerializedName("title")
        val title: String?
    )
    {
        data class OptionScreen(
            @SerializedName("tag")
            val tag: String?,
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("result")

            val result: Result?,
            @SerializedName("title")
            val title: String?
        ){

            /**
             * Result reuses Screen's screenTag, backTag and title keys, but it swaps the
             * textButton and tagButton pair for a PrimaryButton object.
             */
            data class Result(
                @SerializedName("screenTag")
                val screenTag: String?,
                @SerializedName("backTag")
                val backTag: String?,
                @SerializedName("options")
                val options: List<Option>?,
                @SerializedName("primaryButton")
                val primaryButton: PrimaryButton?,
                @SerializedName("title")
                val title: String?
            ){
                data class PrimaryButton(
                    @SerializedName("action")
                    val action: String?,
                    @SerializedName("title")
                    val title: String?,
                    @SerializedName("tag")
                    val tag: String?
                )
                /**
                 * Unlike OptionScreen, this has no tag or result field, so the nesting ends at
                 * this level.
                 */
                data class Option(
                    @SerializedName("description")
                    val description: String?,
                    @SerializedName("image")
                    val image: String?,
                    @SerializedName("title")
                    val title: String?,
                )
            }

        }
    }
}
