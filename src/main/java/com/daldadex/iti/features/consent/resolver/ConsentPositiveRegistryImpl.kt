/*
 * Connects the positive-registry consent feature to an activity. bind stores the activity and ties
 * cleanup to its destruction, after which observeResult and setResultListener launch their use
 * cases on a Main-dispatcher scope. Both launches do nothing when no activity is bound. The
 * permission request skips this state and goes straight to the preferences screen's helper.
 */
package com.daldadex.iti.features.consent.resolver

import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import br.com.daldadex.iti.consent.support.features.ConsentPositiveRegistry
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

import com.daldadex.iti.features.consent.domain.positive.usecase.ResolvePositiveRegistryStatusUseCase
import com.daldadex.iti.features.consent.domain.positive.usecase.ResolvePositiveRegistryUseCase
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesActivity

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ConsentPositiveRegistryImpl @Inject constructor(
    private val resolvePositiveRegistryUseCase: ResolvePositiveRegistryUseCase,
    private val resolvePositiveRegistryStatusUseCase: ResolvePositiveRegistryStatusUseCase
) : ConsentPositiveRegistry, LifecycleObserver, CoroutineScope {

    private var activity: ComponentActivity? = null

    /**
     * SupervisorJob isolates failures between launches, and Main keeps use-case callbacks on the
     * main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Must precede observeResult and setResultListener, and it lets ON_DESTROY reach cancel.
     */
    override fun bind(activity: ComponentActivity) {
        this.activity = activity
        activity.lifecycle.addObserver(this)
    }

    /**
     * The bound activity and the caller's callback both go to the use case, which decides when
     * onResult fires.
     */
    override fun observeResult(onResult: (ConsentResult<out ConsentSuccess>) -> Unit) {
        launch {
            activity?.let {
                resolvePositiveRegistryUseCase.resolve(
                    ResolvePositiveRegistryUseCase.Params(
                        it,
                        onResult
                    )
                )
            }
        }
    }

    override fun setResultListener(onResult: (ConsentResult<out ConsentSuccess>) -> Unit) {
        launch {
            // The bound activity serves only as a gate here. It is not passed to the status use
            // case, so an unbound instance silently never reports.
            activity?.let {
                resolvePositiveRegistryStatusUseCase.resolve(
                    ResolvePositiveRegistryStatusUseCase.Params(
                        onResult
                    )
                )
            }
        }
    }

    override fun requestLocationPermission(
        activity: Activity,
        result: (granted: Boolean) -> Unit,
    ) {
        // Uses the activity argument, not the bound one, so it works without bind and outside the
        // scope.
        ConsentMyPreferencesActivity.requestPermission(activity, result)
    }

    /**
     * After this the scope is cancelled and later launches never run. The instance needs no
     * further calls once its activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
        activity = null
    }
}
