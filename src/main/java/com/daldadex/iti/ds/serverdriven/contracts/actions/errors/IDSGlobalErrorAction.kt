/*
 * Shows one of four global error screens as a dialog when a server-driven action runs. execute
 * looks up the support fragment manager from the root view, wraps a model chosen by errorType in
 * an IdsTemplateError and shows it. Each model's callbacks route back to the private handlers,
 * which run the configured action lists through executeAll with a tag naming the callback.
 */
package com.daldadex.iti.ds.serverdriven.contracts.actions.errors

import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure
import com.daldadex.ids.components.errors.GlobalErrorToggleDisabled
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.iti.ds.serverdriven.extensions.getSupportFragmentManager

/**
 * featureName is read only for the TOGGLE type, and primaryButtonClick is never read for
 * UNEXPECTED.
 */
class IDSGlobalErrorAction(
    val errorType: ErrorType,
    val featureName: String? = null,
    val primaryButtonClick: List<Action>? = null,
    val onCloseError: List<Action>? = null,
    override var analytics: ActionAnalyticsConfig? = null
) : AnalyticsAction {

    enum class ErrorType {
        CONNECTION, LOADING, UNEXPECTED, TOGGLE
    }

    override fun execute(rootView: RootView, origin: View) {
        // When no fragment manager is returned, the action does nothing and raises no error.
        rootView.getSupportFragmentManager()?.let { fragmentManager ->
            getTemplateError(rootView, origin).show(fragmentManager, IdsTemplateError::class.simpleName)
        }
    }

    private fun getTemplateError(rootView: RootView, origin: View): IdsTemplateError {
        return IdsTemplateError.create(getErrorModel(rootView, origin))
    }

    private fun getErrorModel(rootView: RootView, origin: View): TemplateErrorModel {
        // The when is exhaustive over the enum, so a new ErrorType needs a matching model builder
        // here.
        return when (errorType) {
            ErrorType.CONNECTION -> getConnectionErrorModel(rootView, origin)
            ErrorType.LOADING -> getLoadingErrorModel(rootView, origin)
            ErrorType.UNEXPECTED -> getUnexpectedErrorModel(rootView, origin)
            ErrorType.TOGGLE -> getToggleErrorModel(rootView, origin)
        }
    }

    private fun getConnectionErrorModel(rootView: RootView, origin: View): GlobalErrorConnectionFailure {
        // The first callback always runs onCloseError. The last one is passed only when
        // onCloseError is non-null, so a null list hands the model null rather than a lambda. The
        // primary callback is always passed, even when primaryButtonClick is null.
        return GlobalErrorConnectionFailure(
            rootView.context,
            { onCloseGlobalError(rootView, origin) },
            { onPrimaryButtonClick(rootView, origin) },
            if (onCloseError == null) null else { -> onCloseGlobalError(rootView, origin) }
        )
    }

    private fun getLoadingErrorModel(rootView: RootView, origin: View): GlobalErrorLoadingFailure {
        return GlobalErrorLoadingFailure(
            rootView.context,
            { onCloseGlobalError(rootView, origin) },
            { onPrimaryButtonClick(rootView, origin) },
            if (onCloseError == null) null else { -> onCloseGlobalError(rootView, origin) }
        )
    }

    private fun getUnexpectedErrorModel(rootView: RootView, origin: View): GlobalErrorSystemFailure {
        // This model takes no primary-button callback.
        return GlobalErrorSystemFailure(
            rootView.context,
            { onCloseGlobalError(rootView, origin) },
            if (onCloseError == null) null else { -> onCloseGlobalError(rootView, origin) }
        )
    }

    private fun getToggleErrorModel(rootView: RootView, origin: View): GlobalErrorToggleDisabled {
        // A null featureName throws IllegalArgumentException while execute builds the model,
        // before any dialog is shown. Unlike CONNECTION and LOADING, the primary callback here is
        // null when primaryButtonClick is null.
        return featureName?.let {
            GlobalErrorToggleDisabled(
                rootView.context,
                it,
                { onCloseGlobalError(rootView, origin) },
                if (primaryButtonClick == null) null else { -> onPrimaryButtonClick(rootView, origin) },
                if (onCloseError == null) null else { -> onCloseGlobalError(rootView, origin) }
            )
        } ?: throw IllegalArgumentException("Parameter 'featureName' is required when 'errorType' is 'TOGGLE'.")
    }

    private fun onPrimaryButtonClick(rootView: RootView, origin: View) {
        // The string tag passed to executeAll identifies which list of actions is being run.
        primaryButtonClick.executeAll(rootView, origin, "IDSGlobalErrorAction_primaryButtonClick")
    }

    private fun onCloseGlobalError(rootView: RootView, origin: View) {
        onCloseError.executeAll(rootView, origin, "IDSGlobalErrorAction_onCloseError")
    }
}
