package br.com.daldadex.it.features.timeline.details

import android.content.Context
import br.com.daldadex.iti.pix.refund.presentation.reason.RefundReasonViewModel
import com.daldadex.iti.core.router.ModularizationRouter
import javax.inject.Inject

/** The details of a Pix returned (CTL) (plainest form: its header, the chat opening the app's help; the first commit has only its injector). */
class TimelineItemDetailsPixCtlFragment : TimelineItemDetailsHeaderFragment() {

    @Inject
    lateinit var viewModelDetail: RefundReasonViewModel

    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    override fun chatIntent(context: Context) = modularizationRouter.helpIntent(context)
}
