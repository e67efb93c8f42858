package br.com.daldadex.iti.financiallife.domain.enum_

/** The feedback survey's answer, sent by name; no answer gives null. */
enum class FeedBackAction {
    LIKE,
    DISLIKE;

    companion object {
        fun fromAnswer(isPositive: Boolean?): FeedBackAction? = when (isPositive) {
            true -> LIKE
            false -> DISLIKE
            null -> null
        }
    }
}
