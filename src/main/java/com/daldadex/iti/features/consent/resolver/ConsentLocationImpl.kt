/*
 * Resolves the user's location for consent flows and reports each outcome to the datalake before
 * handing it to the caller. Work runs on a Main-dispatcher coroutine scope owned by the instance.
 * attachActivity must come first for getMyConsentedLocation, which needs the stored activity,
 * while getLocationForFraud uses only the injected context. When the attached activity is
 * destroyed, cancel stops the scope and drops the activity reference.
 */
package com.daldadex.iti.features.consent.resolver

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocation.core.SDKLocationManager

import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveGeolocationUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveLocationForFraudUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveShowGeolocationAwareUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.datalake.SendInfoToDatalakeUseCase

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ConsentLocationImpl @Inject constructor(
    private val context: Context,
    private val resolveGeolocationUseCase: ResolveGeolocationUseCase,
    private val resolveLocationForFraudUseCase: ResolveLocationForFraudUseCase,
    private val resolveShowGeolocationScreenUseCase: ResolveShowGeolocationAwareUseCase,
    private val sendInfoToDatalakeUseCase: SendInfoToDatalakeUseCase,
    private val sdkLocationManager: SDKLocationManager
) : ConsentLocation, LifecycleObserver, CoroutineScope {

    private var currentActivity: ComponentActivity? = null
    /**
     * SupervisorJob keeps one failed request from cancelling sibling launches, and Main makes
     * every callback run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Call this before getMyConsentedLocation. Registering as an observer is what lets the
     * activity's ON_DESTROY reach cancel.
     */
    override fun attachActivity(activity: ComponentActivity) {
        currentActivity = activity
        activity.lifecycle.addObserver(this)
        sdkLocationManager.attach(activity)
    }

    override fun getLocationForFraud(
        tagFinality: String,
        hasPermission: Boolean,
        onResult: (ConsentSuccess.LocationForFraud) -> Unit,
    ) {
        // onResult runs only after the datalake send returns. The bare LocationForFraud is wrapped
        // in ConsentResult.Complete for that report because this path has no failure result.
        launch {
            val data = resolveLocationForFraudUseCase
                .resolveLocation(
                    ResolveLocationForFraudUseCase.Params(
                        context = context,
                        showPermissionAsNeeded = hasPermission
                    )
                )

            // A missing session client id is reported as an empty string rather than skipping the
            // report.
            val clientId = SessionUtil.getClientId() ?: ""
            sendInfoToDatalakeUseCase.send(
                SendInfoToDatalakeUseCase.Params(
                    clientId = clientId,
                    tagFinality = tagFinality,
                    result = ConsentResult.Complete(data),
                    originEventType = "consent_for_fraud"
                )
            )
            onResult(data)
        }
    }

    override fun initialize(context: Context) {
        resolveShowGeolocationScreenUseCase.showIfNeeded(
            ResolveShowGeolocationAwareUseCase.Params(context = context)
        )
    }

    fun getMyConsentedLocation(
        isLocationAccurate: Boolean,
        tagFinality: String,
        result: (ConsentResult<ConsentSuccess.LocationSuccess>) -> Unit
    ) {
        // With no attached activity the coroutine ends early and result is never invoked, so the
        // caller gets no callback at all.
        launch {
            // Nothing to resolve without an attached activity
            val activity = currentActivity ?: return@launch
            val data = resolveGeolocationUseCase.getLocation(
                ResolveGeolocationUseCase.Params(
                    activity = activity,
                    accurate = isLocationAccurate,
                    tagFinality = tagFinality
                )
            )
            val clientId = SessionUtil.getClientId() ?: ""
            // The use case's ConsentResult is forwarded unchanged, whatever its outcome, under its
            // own origin event type.
            sendInfoToDatalakeUseCase.send(
                SendInfoToDatalakeUseCase.Params(
                    clientId = clientId,
                    tagFinality = tagFinality,
                    result = data,
                    originEventType = "consent_for_location"
                )
            )
            result(data)
        }
    }

    /**
     * Runs on ON_DESTROY of the activity given to attachActivity. Once the scope's job is
     * cancelled, later launch calls on this instance start already cancelled and their bodies
     * never run, so a fresh attachActivity does not make the instance usable again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
        // Clearing the reference stops this instance from holding the destroyed activity.
        currentActivity = null
    }
}
