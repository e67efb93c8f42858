/*
 * Navigation helper for the truth-or-myth questions screen. It gets its base behaviour from
 * BaseNavigation, built from the fragment's activity or from null when none is attached, and moves
 * to the result destination by passing the result object as a Safe Args argument through the
 * fragment's NavController.
 */
package br.com.daldadex.iti.migration.navigation

import android.app.Activity
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythResultVO
import br.com.daldadex.iti.migration.presentation.truthormyth.question.TruthOrMythQuestionsFragment
import br.com.daldadex.iti.migration.presentation.truthormyth.question.TruthOrMythQuestionsFragmentDirections

internal class TruthOrMythQuestionNavigation(private val fragment: TruthOrMythQuestionsFragment) : BaseNavigation(fragment.activity as? Activity) {

    fun navigateToResult(result: TruthOrMythResultVO) {
        val direction = TruthOrMythQuestionsFragmentDirections.actionToResult(result)
        fragment.findNavController().navigate(direction)
    }
}
