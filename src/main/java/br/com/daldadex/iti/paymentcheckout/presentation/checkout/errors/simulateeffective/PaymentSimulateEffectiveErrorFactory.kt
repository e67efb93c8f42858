package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context
import br.com.daldadex.iti.paymentcheckout.R
import androidx.fragment.app.DialogFragment
import br.com.daldadex.iti.paymentcheckout.presentation.PaymentCheckoutComponent
import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutExternalRoutes
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.errorreview.ReviewErrorTracker
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.core.TemplateErrorModel
import com.elrerix.core.extensions.findFragmentManager

/**
 * Builds the error sheet shown when performing the payment fails: the error's page is tracked,
 * its close button dismisses the sheet and, when the error names one, its primary button takes
 * the user back to start the payment again.
 */
object PaymentSimulateEffectiveErrorFactory : PaymentCheckoutComponent {

    private val routes: PaymentCheckoutExternalRoutes by lazy(
        PaymentSimulateEffectiveErrorFactoryRoutesInject(this, null, null)
    )

    private val tracker: ReviewErrorTracker by lazy(
        PaymentSimulateEffectiveErrorFactoryTrackerInject(this, null, null)
    )

    /** The tag of the sheet on screen, so the router can dismiss it. */
    private var shownTag: String? = null

    val router = Router()

    class Router internal constructor() {
        fun dismiss(context: Context) {
            val tag = shownTag ?: return
            (context.findFragmentManager()?.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
        }

        fun primaryAction(context: Context) {
            dismiss(context)
            routes.openStart(context)
        }
    }

    fun create(context: Context, performError: PerformPaymentCheckoutErrorState): DialogFragment {
        shownTag = performError.javaClass.simpleName
        tracker.trackView(performError.title)
        return IdsTemplateError.create(ErrorSheet(context, performError))
    }

    /** Tracks a tap on [action] in the error page [view]. */
    fun showTemplate(view: String, action: String) {
        tracker.trackEvent(action, view)
    }

    /** Tracks the error [action] of the [category] the sheet belongs to. */
    fun showAltTemplate(action: String, category: String) {
        tracker.trackError(category, action)
    }

    fun dismissAction(context: Context): () -> Unit = DismissRouterAction(context)

    fun cancelAction(context: Context): () -> Unit = CancelRouterAction(context)

    fun navigateToPrimary(context: Context): () -> Unit = PrimaryButtonRouterAction(context)

    private class ErrorSheet(
        context: Context,
        val state: PerformPaymentCheckoutErrorState
    ) : TemplateErrorModel(
        context,
        TemplateErrorAction1(state, context),
        state.message.takeIf { it.isNotBlank() }?.let { PaymentSimulateEffectiveErrorFactoryTemplateError3(state, context) },
        null,
        TemplateErrorAction2(context)
    ) {
        override val tag: String = state.title
        override val layoutRes: Int = R.attr.ids_illustration_hero_feedbackErrorSending_onLight
    }
}
