/*
 * Defines a server-driven action that reads one value from the local storage provider registered
 * by the app and chooses which list of actions to run. With no provider registered, or when
 * reading throws, the onError list runs. A non-null value that is not an empty String runs onValue
 * and exposes the value as context "onValue". A null value or an empty String runs onNullOrEmpty.
 * An optional list left null means nothing runs in its case.
 */
package com.daldadex.iti.ds.serverdriven.contracts.actions.storage

import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.handleEvent
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.iti.ds.serverdriven.ItiServerDrivenSetup

/**
 * Action utilizada para obter um valor do ItiLocalStorageProvider
 */
class RetrieveLocalValueAction(
    val key: String,
    val storageType: ItiLocalStorageProvider.StorageType,
    val onValue: List<Action>,
    val onNullOrEmpty: List<Action>? = null,
    val onError: List<Action>? = null,
    override var analytics: ActionAnalyticsConfig? = null
    ) : AnalyticsAction {
    /**
     * The provider is read from the global environment on every execution, so the provider
     * registered at that moment is the one used.
     */
    override fun execute(rootView: RootView, origin: View) {
        // Error actions also run when an empty value has no onNullOrEmpty handler
        ItiServerDrivenSetup.environment.itiLocalStorageProvider?.let { storageProvider ->
            getData(storageProvider, rootView, origin)
        } ?: run {
            executeErrorActions(rootView, origin)
        }
    }

    private fun getData(
        storageProvider: ItiLocalStorageProvider,
        rootView: RootView,
        origin: View
    ): Unit? {
        return try {
            // The provider is asked for Any, so the type of the returned value depends on the
            // provider.
            val data = storageProvider.retrieve(key, Any::class.java, storageType)
            // For example, "abc" or 0 goes to onValue, while null or "" goes to the else branch.
            if (data != null && !checkIfIsEmpty(data)) {
                handleEvent(
                    rootView, origin, onValue,
                    ContextData(id = "onValue", value = data),
                    "RetrieveLocalValueAction_onValue"
                )
            } else {
                // No context data is passed here, because there is no value to expose.
                onNullOrEmpty?.let {
                    handleEvent(
                        rootView, origin, it, null,
                        "RetrieveLocalValueAction_onNullOrEmpty"
                    )
                }
            }
        } catch (e: Exception) {
            // The try also wraps the handleEvent calls, so an exception thrown while dispatching
            // onValue or onNullOrEmpty also ends up running onError.
            executeErrorActions(rootView, origin)
        }
    }

    private fun executeErrorActions(rootView: RootView, origin: View) {
        onError?.let {
            handleEvent(rootView, origin, it, null, "RetrieveLocalValueAction_onError")
        }
    }

    /**
     * Only Strings count as empty, so an empty collection is still treated as a value.
     */
    private fun checkIfIsEmpty(value: Any): Boolean {
        return value is String && value.isEmpty()
    }
}
