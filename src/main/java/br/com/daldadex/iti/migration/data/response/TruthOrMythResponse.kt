/*
 * Gson model of the truth-or-myth quiz in three parts: the questions, each with answers and a
 * button; the screen shown between them; and the result with information rows and deeplink
 * buttons. Every field is nullable, so absent keys read as null. MiddleScreen and Result each
 * declare their own Information type, with different fields.
 */
package br.com.daldadex.iti.migration.data.response

import com.google.gson.annotations.SerializedName

/**
 * The truth-or-myth quiz: its questions, the screen shown between them and the result.
 */
data class TruthOrMythResponse(
    @SerializedName("questions") val questions: List<Question>?,
    @SerializedName("middleScreen") val middleScreen: MiddleScreen?,
    @SerializedName("result") val result: Result?
) {
    /**
     * One question: image, title and subtitle, its answers and the button that goes on.
     */
    data class Question(
        @SerializedName("image") val image: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subTitle") val subTitle: String?,
        @SerializedName("answers") val answers: List<Answer>?,
        @SerializedName("button") val button: Button?
    ) {
        /**
         * correctAnswers marks this answer as right or wrong; the two feedback texts belong to
         * this answer.
         */
        data class Answer(
            @SerializedName("icon") val icon: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("correctAnswers") val correctAnswers: Boolean?,
            @SerializedName("feedbackTitle") val feedbackTitle: String?,
            @SerializedName("feedbackSubtitle") val feedbackSubtitle: String?
        )

        /**
         * Whoever reads showMiddleScreen must choose what a null means.
         */
        data class Button(
            @SerializedName("title") val title: String?,
            @SerializedName("showMiddleScreen") val showMiddleScreen: Boolean?
        )
    }

    /**
     * Its Information rows carry type and tagInfo as well as text and icon.
     */
    data class MiddleScreen(
        @SerializedName("title") val title: String?,
        @SerializedName("information") val information: List<Information>?,
        @SerializedName("buttonTitle") val buttonTitle: String?
    ) {
        data class Information(
            @SerializedName("title") val title: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("icon") val icon: String?,
            @SerializedName("type") val type: String?,
            @SerializedName("tagInfo") val tagInfo: String?
        )
    }

    /**
     * The closing screen: image, title, information rows and buttons.
     */
    data class Result(
        @SerializedName("image") val image: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("information") val information: List<Information>?,
        @SerializedName("buttons") val buttons: List<Buttons>?
    ) {
        /**
         * Unlike MiddleScreen's rows, these have no title or tagInfo.
         */
        data class Information(
            @SerializedName("description") val description: String?,
            @SerializedName("icon") val icon: String?,
            @SerializedName("type") val type: String?
        )

        /**
         * Each entry is one button: an icon, a text and the deeplink it opens.
         */
        data class Buttons(
            @SerializedName("icon") val icon: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("deeplink") val deeplink: String?
        )
    }
}
