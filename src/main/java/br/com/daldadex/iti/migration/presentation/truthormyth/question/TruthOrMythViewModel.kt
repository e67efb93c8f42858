/*
 * Keeps the latest quiz from the use case in a state flow that the question screen collects.
 */
package br.com.daldadex.iti.migration.presentation.truthormyth.question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.migration.domain.usecase.TruthOrMythUseCase
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythVO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** Loads the truth-or-myth quiz; null until it arrives (or when it fails). */
class TruthOrMythViewModel(private val useCase: TruthOrMythUseCase) : ViewModel() {

    private val mutableQuiz = MutableStateFlow<TruthOrMythVO?>(null)
    val quiz: StateFlow<TruthOrMythVO?> get() = mutableQuiz

    fun getQuestions() {
        viewModelScope.launch {
            // On failure, catch sets the quiz back to null, the same value collectors saw before
            // loading. Each call starts a new collection that overwrites the value with every quiz
            // emitted.
            useCase.getQuestions()
                .catch { mutableQuiz.value = null }
                .collect { mutableQuiz.value = it }
        }
    }
}
