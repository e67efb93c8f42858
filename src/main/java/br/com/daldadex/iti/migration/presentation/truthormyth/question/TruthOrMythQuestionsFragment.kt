/*
 * Steps through the quiz the view model loads and keeps the position in questionIndex. Each button
 * tap advances the index and redraws from the same quiz object. Running past the last question
 * resets the index and opens the result.
 */
package br.com.daldadex.iti.migration.presentation.truthormyth.question

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import br.com.daldadex.iti.migration.databinding.ItiMigrationFragmentTruthOrMythQuestionsBinding
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythVO
import br.com.daldadex.iti.migration.navigation.TruthOrMythQuestionNavigation
import br.com.daldadex.iti.migration.utils.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The quiz's questions, one at a time: the header shows the question and the button goes to the next
 * one; after the last, the result screen opens.
 */
class TruthOrMythQuestionsFragment : BaseFragment<ItiMigrationFragmentTruthOrMythQuestionsBinding>() {

    private val viewModel: TruthOrMythViewModel by viewModel()
    private val navigation: TruthOrMythQuestionNavigation by inject { parametersOf(this) }
    /**
     * The position in quiz.questions of the question being shown. It is a field of the fragment,
     * so it is kept when the view is recreated for the same fragment instance.
     */
    private var questionIndex = 0

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ItiMigrationFragmentTruthOrMythQuestionsBinding.inflate(inflater, container, false)

    override fun initialize() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null quiz, whether before loading ends or after a failure, draws nothing.
                viewModel.quiz.collect { quiz -> quiz?.let { showQuestion(it) } }
            }
        }
        viewModel.getQuestions()
    }

    private fun showQuestion(quiz: TruthOrMythVO) {
        val binding = binding ?: return
        // An out-of-range index means the quiz is over. Example with three questions: taps move
        // the index from 0 to 3, getOrNull(3) returns null, the index goes back to 0 and the
        // result opens. An empty question list opens the result at once.
        val question = quiz.questions.getOrNull(questionIndex) ?: run {
            questionIndex = 0
            navigation.navigateToResult(quiz.result)
            return
        }
        binding.itiMigrationTruthOrMythItemNavHeader.setTitleLarge(question.title)
        binding.itiMigrationTruthOrMythMiddleScreen.itiMigrationTruthOrMythMiddleScreenTitle.text = question.subTitle
        binding.itiMigrationTruthOrMythMiddleScreen.itiMigrationTruthOrMythMiddleScreenButton.apply {
            text = question.button.title
            setOnClickListener {
                questionIndex++
                showQuestion(quiz)
            }
        }
    }
}
