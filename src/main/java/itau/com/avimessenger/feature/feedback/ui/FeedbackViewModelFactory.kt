/*
 * Builds FeedbackViewModel from the feature's repository and a FeedbackMapper over the shared Gson
 * instance.
 */
package itau.com.avimessenger.feature.feedback.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import itau.com.avimessenger.di.base.WithoutDependenciesServiceLocator
import itau.com.avimessenger.feature.feedback.di.FeedbackServiceLocator
import itau.com.avimessenger.feature.feedback.mapper.FeedbackMapper

class FeedbackViewModelFactory : ViewModelProvider.Factory {
    /**
     * The requested modelClass is ignored, and the result is an unchecked cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeedbackViewModel(
            feedbackRepository = FeedbackServiceLocator.feedbackRepository,
            feedbackMapper = FeedbackMapper(WithoutDependenciesServiceLocator.gson)
        ) as T
    }
}
