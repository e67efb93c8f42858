/*
 * Builds the navigation directions from the question screen to the result screen. The result
 * travels as a parcelable under the key result.
 */
package br.com.daldadex.iti.migration.presentation.truthormyth.question

import android.os.Bundle
import androidx.navigation.NavDirections
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythResultVO

class TruthOrMythQuestionsFragmentDirections private constructor() {

    /**
     * This is a data class, so two directions with equal results compare equal. Each getArguments
     * call builds a fresh Bundle.
     */
    private data class ActionToResult(val result: TruthOrMythResultVO) : NavDirections {
        override fun getActionId(): Int = R.id.action_truthOrMythQuestionsFragment_to_truthOrMythSuccessFragment

        override fun getArguments(): Bundle = Bundle().apply { putParcelable("result", result) }
    }

    companion object {
        /** The quiz's result screen. */
        fun actionToResult(result: TruthOrMythResultVO): NavDirections = ActionToResult(result)
    }
}
