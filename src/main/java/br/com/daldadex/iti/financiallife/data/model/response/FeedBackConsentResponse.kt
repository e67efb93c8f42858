/*
 * Gson models of the feedback survey that may follow an account change, with one converter to
 * FeedBackConsentBO. The wrapper's data stays nullable and is not converted here; only the inner
 * data is converted, with missing values replaced by defaults.
 */
package br.com.daldadex.iti.financiallife.data.model.response

import br.com.daldadex.iti.financiallife.domain.model.FeedBackConsentBO
import br.com.daldadex.iti.financiallife.domain.model.FeedbackOptionsBO
import com.google.gson.annotations.SerializedName

/** The answer to an account visualization change: the feedback survey to ask, if any. */
data class FeedBackConsentResponse(
    @SerializedName("data") val data: FeedBackConsentDataResponse?
)

data class FeedBackConsentDataResponse(
    @SerializedName("id") private val id: String?,
    @SerializedName("code") private val code: String?,
    @SerializedName("title") private val title: String?,
    @SerializedName("timer") private val timer: Long?,
    @SerializedName("has_extra_answer") private val hasExtraAnswer: Boolean?,
    @SerializedName("options") private val options: FeedbackOptionsResponse?
) {
    /**
     * Defaults are empty strings, timer 0 and hasExtraAnswer false. A missing options object gives
     * three empty lists, and so does any missing group: for example, if only like is present, like
     * is kept while dislike and loveIt become empty.
     */
    fun toFeedBackConsentBO() = FeedBackConsentBO(
        id.orEmpty(),
        code.orEmpty(),
        title.orEmpty(),
        timer ?: 0L,
        hasExtraAnswer ?: false,
        FeedbackOptionsBO(options?.like.orEmpty(), options?.dislike.orEmpty(), options?.loveIt.orEmpty())
    )
}

data class FeedbackOptionsResponse(
    @SerializedName("like") val like: List<String>?,
    @SerializedName("dislike") val dislike: List<String>?,
    @SerializedName("love_it") val loveIt: List<String>?
)
