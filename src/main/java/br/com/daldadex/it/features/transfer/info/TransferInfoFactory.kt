/*
 * Builds a fixed list of transfer-info question-and-answer pairs, reading every text from the
 * app's string resources through the given Context.
 */
package br.com.daldadex.it.features.transfer.info

import android.content.Context
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.transferinfo.TransferInfoQuestion

object TransferInfoFactory {

    /**
     * Each call reads the strings again through the context passed in, so the texts follow that
     * context's locale and configuration, and a new list is returned every time.
     */
    fun createQuestions(context: Context): List<TransferInfoQuestion> {
        // The list always holds five entries in resource order 1 to 5, and entry n pairs question
        // n with answer n.
        return listOf(
            TransferInfoQuestion(
                context.getString(R.string.transfer_info_question_1),
                context.getString(R.string.transfer_info_answer_1)
            ),
            TransferInfoQuestion(
                context.getString(R.string.transfer_info_question_2),
                context.getString(R.string.transfer_info_answer_2)
            ),
            TransferInfoQuestion(
                context.getString(R.string.transfer_info_question_3),
                context.getString(R.string.transfer_info_answer_3)
            ),
            TransferInfoQuestion(
                context.getString(R.string.transfer_info_question_4),
                context.getString(R.string.transfer_info_answer_4)
            ),
            TransferInfoQuestion(
                context.getString(R.string.transfer_info_question_5),
                context.getString(R.string.transfer_info_answer_5)
            )
        )
    }
}
