/*
 * Turns an AddMoneyFailure into the error model to display and records analytics for it.
 * createError picks one of three builders by failure type. Each builder logs a screen view at once
 * and wraps the caller's close and primary callbacks, so a screen action is tracked before the
 * callback runs. Backend failures carry their own tracking codes in ErrorVO, while connection and
 * generic errors use fixed codes.
 */
package br.com.daldadex.iti.addmoney.presentation.error

import android.content.Context
import br.com.daldadex.iti.addmoney.data.model.AddMoneyFailure
import br.com.daldadex.iti.addmoney.domain.vo.ErrorVO
import br.com.daldadex.iti.addmoney.tracker.AddMoneyTracker
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure

class AddMoneyErrorFactory(
    private val context: Context,
    private val onCloseClickListener: () -> Unit,
    private val onPrimaryButtonClickListener: () -> Unit,
    private val failure: AddMoneyFailure,
    private val tracker: AddMoneyTracker
) {

    /**
     * Tracking happens during this call, so each call logs another screen view. NoActionFailure
     * and any other unmatched subtype both end up as the generic loading error.
     */
    fun createError(): TemplateErrorModel {
        return when (failure) {
            is AddMoneyFailure.NoInternetConnection -> networkError()
            is AddMoneyFailure.BackendFailure -> customError(failure.error)
            is AddMoneyFailure.NoActionFailure -> genericError()
            else -> genericError()
        }
    }

    private fun customError(vo: ErrorVO): AddMoneyCustomError {
        tracker.trackScreen(trackCode = vo.category)

        // Closing tracks vo.trackingAction under vo.category, while the primary button below
        // tracks vo.trackingScreen. The two ErrorVO fields therefore feed different actions.
        val dismissListener: () -> Unit = {
            tracker.trackScreenAction(
                trackCode = vo.category,
                trackAction = vo.trackingAction
            )
            onCloseClickListener.invoke()
        }

        val primaryListener: () -> Unit = {
            tracker.trackScreenAction(
                trackCode = vo.category,
                trackAction = vo.trackingScreen
            )
            onPrimaryButtonClickListener.invoke()
        }

        return AddMoneyCustomError(
            context = context,
            onDismissClickListener = dismissListener,
            onPrimaryButtonClickListener = primaryListener,
            errorVO = vo
        )
    }

    /**
     * This uses the fixed Erro2 code family, and genericError uses the parallel Erro1 family, so a
     * tracked code shows which builder ran.
     */
    private fun networkError(): GlobalErrorConnectionFailure {
        tracker.trackScreen(trackCode = "ColocarDinheiroErro2")

        val dismissListener: () -> Unit = {
            tracker.trackScreenAction(
                trackCode = "ColocarDinheiroErro2",
                trackAction = "FecharColocarDinheiroErro2"
            )
            onCloseClickListener.invoke()
        }

        val primaryListener: () -> Unit = {
            tracker.trackScreenAction(
                trackCode = "ColocarDinheiroErro2",
                trackAction = "TentarColocarDinheiroErro2"
            )
            onPrimaryButtonClickListener.invoke()
        }

        return GlobalErrorConnectionFailure(
            context,
            dismissListener,
            primaryListener
        )
    }

    private fun genericError(): GlobalErrorLoadingFailure {
        tracker.trackScreen(trackCode = "ColocarDinheiroErro1")

        val dismissListener: () -> Unit = {
            tracker.trackScreenAction(
                trackCode = "ColocarDinheiroErro1",
                trackAction = "FecharColocarDinheiroErro1"
            )
            onCloseClickListener.invoke()
        }

        val primaryListener: () -> Unit = {
            tracker.trackScreenAction(
                trackCode = "ColocarDinheiroErro1",
                trackAction = "TentarColocarDinheiroErro1"
            )
            onPrimaryButtonClickListener.invoke()
        }

        // Only the context and the wrapped listeners reach this model; nothing from the failure's
        // content is passed on.
        return GlobalErrorLoadingFailure(
            context,
            dismissListener,
            primaryListener
        )
    }
}
