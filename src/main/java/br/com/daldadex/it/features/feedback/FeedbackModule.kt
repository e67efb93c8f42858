package br.com.daldadex.it.features.feedback

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.usecases.FeedbackUseCase
import com.daldadex.iti.data.session.SessionUtil
import dagger.Module
import dagger.Provides

/** The feedback message's module: its use case, view model, tracker and switch. */
@Module
class FeedbackModule {

    @Provides
    fun createFeedbackUseCase(repository: ApiRepository): FeedbackUseCase = FeedbackUseCase(repository)

    @Provides
    fun createFeedBackViewModel(feedbackUseCase: FeedbackUseCase): FeedBackMessageViewModel =
        FeedBackMessageViewModel(feedbackUseCase)

    @Provides
    fun provideAdobeTracker(): FeedbackAdobeTracker = FeedbackAdobeTracker()

    /** Whether the feedback message is shown (the session's toggle). */
    @Provides
    fun isFeedbackEnabled(): Boolean = SessionUtil.isFeatureEnabled(FEEDBACK_TOGGLE)

    private companion object {
        const val FEEDBACK_TOGGLE = "feedback"
    }
}
