package br.com.daldadex.it.features.feedback

import br.com.daldadex.it.model.usecases.FeedbackUseCase
import com.daldadex.iti.core.base.BaseViewModel

/** The feedback message screen's view model, on [feedbackUseCase]. */
class FeedBackMessageViewModel(private val feedbackUseCase: FeedbackUseCase) : BaseViewModel()
