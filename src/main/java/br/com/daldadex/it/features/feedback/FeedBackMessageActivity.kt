package br.com.daldadex.it.features.feedback

import br.com.daldadex.it.base.BaseActivity
import javax.inject.Inject

/**
 * The feedback message screen: dagger-android injects its view model (the app component's FeedbackModule).
 */
class FeedBackMessageActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: FeedBackMessageViewModel
}
