/*
 * A server-driven action that evaluates a bound value, saves it under a key in the configured
 * local storage provider, and then runs either the success or the error actions.
 */
package com.daldadex.iti.ds.serverdriven.contracts.actions.storage

import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.evaluateExpression
import br.com.zup.beagle.android.utils.handleEvent
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.iti.ds.serverdriven.ItiServerDrivenSetup

/**
 * Action utilizada para salvar um valor no ItiLocalStorageProvider
 */
class SaveLocalValueAction(
    val key: String,
    val value: Bind<Any>,
    val storageType: ItiLocalStorageProvider.StorageType,
    val onSuccess: List<Action>? = null,
    val onError: List<Action>? = null,
    override var analytics: ActionAnalyticsConfig? = null
) : AnalyticsAction {
    override fun execute(rootView: RootView, origin: View) {
        // No provider, a refused save or a failing one run the error actions
        val saved = ItiServerDrivenSetup.environment.itiLocalStorageProvider?.let { storageProvider ->
            try {
                // The bind is evaluated when the action fires, so the value saved is whatever the
                // screen context holds at that moment.
                storageProvider.save(key, evaluateExpression(rootView, origin, value), storageType)
            } catch (e: Exception) {
                false
            }
        } ?: false
        // If the chosen list is null, the action ends without running anything.
        val actions = if (saved) onSuccess else onError
        actions?.let {
            // The event label passed here tells the success run apart from the error run.
            handleEvent(
                rootView, origin, it, null,
                if (saved) "SaveLocalValueAction_onSuccess" else "SaveLocalValueAction_onError"
            )
        }
    }
}
