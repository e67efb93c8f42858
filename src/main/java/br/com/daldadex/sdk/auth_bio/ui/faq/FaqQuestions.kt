package br.com.daldadex.sdk.auth_bio.ui.faq

import androidx.annotation.StringRes
import br.com.daldadex.sdk.auth_bio.R

/** The questions of the biometry FAQ, in the order shown. */
enum class FaqQuestions(@StringRes val question: Int, @StringRes val answer: Int) {
    WHAT_IS(R.string.biometry_faq_question_what_is, R.string.biometry_faq_answer_what_is),
    WHY(R.string.biometry_faq_question_why, R.string.biometry_faq_answer_why),
    DATA(R.string.biometry_faq_question_data, R.string.biometry_faq_answer_data)
}
