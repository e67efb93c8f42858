/*
 * Shows the user's Pix keys screen. On creation it first checks for a first access, which replaces
 * this activity with onboarding; it also collects the keys view model's state and navigation
 * flows. A loaded state swaps in the fragment for an empty or non-empty key list, then either
 * shows a pending notification as an action sheet or asks the view model to load keys. Email and
 * cellphone validation results are forwarded to an injected ownership validator built with this
 * activity, and that validator's redirections come back through the overridden redirect methods.
 * Every resume triggers a refresh, and errors open a generic error screen and finish this
 * activity.
 */
package br.com.daldadex.iti.pix.keys.presentation.mykeys

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.Notification
import br.com.daldadex.iti.pix.keys.customviews.ActionSheetOptions
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.extensions.isFinishRequired
import br.com.daldadex.iti.pix.keys.extensions.showActionSheet
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.KeyOwnerShipValidation
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.KeyValidation
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyOwnershipValidationRedirection
import br.com.daldadex.iti.pix.keys.presentation.mapper.toKeyCreateParams
import br.com.daldadex.iti.pix.keys.presentation.mapper.toKeyDetailsParams
import br.com.daldadex.iti.pix.keys.presentation.mykeys.hasnokeys.PixEmptyKeysFragment
import br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys.PixUserKeysFragment
import br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys.PixUserKeysNavigationEvents
import br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys.PixUserKeysState
import br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys.PixUserKeysViewModel
import br.com.daldadex.iti.pix.keys.presentation.onboarding.FirstAccessState
import br.com.daldadex.iti.pix.keys.presentation.onboarding.FirstAccessViewModel
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysExternalRoutes
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import com.google.gson.JsonObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class PixUserKeysActivity :
    BaseInjectActivity(),
    KeyValidation,
    PixKeyOwnershipValidationRedirection {

    private val userKeysViewModel: PixUserKeysViewModel by viewModel()
    private val firstAccessViewModel: FirstAccessViewModel by viewModel()
    private val pixMyKeysRoutes: PixMyKeysRoutes by inject()
    private val pixMyKeysExternalRoutes: PixMyKeysExternalRoutes by inject()

    /**
     * Injected lazily with this activity as its parameter, so the validator is created on first
     * use, either by an ownership-claim state or by a validation callback.
     */
    private val keyOwnershipValidator: KeyOwnerShipValidation by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pix_my_keys_activity_pix_user_keys)

        // The first-access check starts before the state and navigation collectors, so a first
        // access can send the user to onboarding alongside the normal keys flow.
        setupFirstAccess()
        observeState()
        observeNavigationEvents()
    }

    private fun setupFirstAccess() {
        observeFirstAccessState()
        // The check is triggered only after its collector has been launched, so the result has a
        // consumer waiting for it.
        firstAccessViewModel.checkFirstAccess()
    }

    private fun observeNavigationEvents() {
        // launchWhenCreated suspends collection while the lifecycle is below CREATED, and events
        // are handled one at a time in emission order.
        lifecycleScope.launchWhenCreated {
            userKeysViewModel.navigationEvents.collect {
                handleNavigationEvent(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate. Returning from a details,
        // transfer or confirmation screen therefore reloads the keys.
        userKeysViewModel.refresh()
    }

    override fun onEmailValidationSuccess(response: JsonObject) {
        keyOwnershipValidator.onEmailValidationSuccess(response = response)
    }

    override fun onEmailValidationFailure(response: JsonObject) {
        keyOwnershipValidator.onEmailValidationFailure(response = response)
    }

    override fun onCellphoneValidationSuccess(response: JsonObject) {
        keyOwnershipValidator.onCellphoneValidationSuccess(response = response)
    }

    override fun onCellphoneValidationFailure(response: JsonObject) {
        keyOwnershipValidator.onCellphoneValidationFailure(response = response)
    }

    override fun redirectToOwnershipValidation() {
        userKeysViewModel.onRedirectToOwnershipValidation()
    }

    override fun redirectToOwnershipConfirmation() {
        // This screen has no confirmation flow of its own, so this redirection takes the generic
        // error route, which also closes the activity.
        navigateToGenericError()
    }

    private fun observeState() {
        lifecycleScope.launchWhenCreated {
            userKeysViewModel.state.collect {
                renderState(it)
            }
        }
    }

    private fun renderState(state: PixUserKeysState) {
        when (state) {
            PixUserKeysState.Idle -> Unit //no-op
            // The loader shown here is hidden again by a fragment swap, by the key info options,
            // or by error navigation.
            PixUserKeysState.Loading -> showLoading()
            is PixUserKeysState.Error -> navigateToGenericError()
            is PixUserKeysState.DictRootEntryLoaded -> handleDictRootEntryLoaded(state)
            is PixUserKeysState.HasKeyTransferRequestReceived -> showKeyInfoOptions(state.keyInfo)
            is PixUserKeysState.NotificationStates.ClaimAuthorizedOwnershipValidationAction -> keyOwnershipValidator.validateOwnership(this, state.action.value)
        }
    }

    private fun observeFirstAccessState() {
        lifecycleScope.launchWhenCreated {
            firstAccessViewModel.state.collect {
                when (it) {
                    FirstAccessState.FirstAccess -> {
                        navigateToKeysHome()
                        // Marking runs after navigateToKeysHome has called finish. This still
                        // works because finish does not stop the running coroutine at once, and it
                        // makes later launches report IsNotFirstAccess.
                        firstAccessViewModel.markFirstAccessDone()
                    }
                    FirstAccessState.IsNotFirstAccess -> {
                        //no-op
                    }
                }
            }
        }
    }

    private fun navigateToKeysHome() {
        startActivity(pixMyKeysRoutes.myKeysOnboardingIntent(this))
        finish()
    }

    private fun navigateToGenericError() {
        hideLoading()
        // Opens the generic error screen with the same arguments as GenericErrorEvent, then closes
        // this activity so the user cannot return to a failed state.
        startActivity(pixMyKeysRoutes.genericErrorIntent(this, PixKeyErrorRouteType.PIX_GENERIC_ERROR, false))
        finish()
    }

    private fun handleDictRootEntryLoaded(loaded: PixUserKeysState.DictRootEntryLoaded) {
        showKeysFragment(loaded.keys)
        // A pending notification takes priority: it is shown and keys are not loaded yet. For
        // example, a null notification goes straight to loadKeys.
        loaded.notification?.let(::handleNotification) ?: userKeysViewModel.loadKeys()
    }

    private fun showKeysFragment(
        keys: List<PixKeyInfo>
    ) {
        // Zero keys select the empty-state fragment, and one or more select the list fragment.
        // Each load replaces whatever occupies pix_user_keys_body, tagged with the fragment's
        // class name.
        val fragment = if (keys.isEmpty()) PixEmptyKeysFragment() else PixUserKeysFragment()

        supportFragmentManager.beginTransaction()
            .replace(R.id.pix_user_keys_body, fragment, fragment::class.java.name)
            .commit()
        // Loading ends once the fragment transaction is queued.
        hideLoading()
    }

    private fun handleNotification(notification: Notification) {
        // Both buttons report the tapped action together with the notification id, so the view
        // model can tell which notification was acted on. A null action leaves its button out.
        // Closing the sheet without acting reports a dismissal instead.
        showActionSheet(
            ActionSheetOptions(
                title = ActionSheetOptions.ActionSheetTitle.Title(notification.title),
                description = notification.description,
                primaryButton = notification.primaryAction?.let { action ->
                    ActionSheetOptions.ActionSheetButton(
                        text = action.label,
                        clickListener = { userKeysViewModel.onNotificationAction(action, notification.id) }
                    )
                },
                secondaryButton = notification.secondaryAction?.let { action ->
                    ActionSheetOptions.ActionSheetButton(
                        text = action.label,
                        clickListener = { userKeysViewModel.onNotificationAction(action, notification.id) }
                    )
                },
                showCloseButton = true,
                onDismissAction = { userKeysViewModel.onNotificationDismissed(notification) }
            )
        )
        // Reported as shown as soon as the sheet is requested, not when the user interacts with
        // it.
        userKeysViewModel.onNotificationShown(notification)
    }

    private fun showKeyInfoOptions(info: PixKeyInfo) {
        hideLoading()
        // When no warning content exists for the key, nothing is shown and nothing is reported to
        // the view model, but the loader is still hidden.
        info.buildKeyInfoOptions()?.let { options ->
            showActionSheet(options = options)
            userKeysViewModel.onKeyInfoOptionsShown(info.key.value)
        }
    }

    /**
     * Turns the key's warning content into a sheet with a single primary button. The button's
     * label and click action come straight from the warning content.
     */
    private fun PixKeyInfo.buildKeyInfoOptions(): ActionSheetOptions? = toWarningContent(
        context = this@PixUserKeysActivity,
        routes = pixMyKeysRoutes
    )?.let { warningContent ->
        ActionSheetOptions(
            title = ActionSheetOptions.ActionSheetTitle.Title(warningContent.title),
            description = warningContent.description,
            primaryButton = warningContent.button.run {
                // Inside run, title and action refer to the warning content's button, not to the
                // sheet title.
                ActionSheetOptions.ActionSheetButton(
                    text = title,
                    clickListener = action
                )
            }
        )
    }

    private fun handleNavigationEvent(events: PixUserKeysNavigationEvents) {
        // Each branch yields an Intent, or null when it handles navigation itself. The run block
        // below starts only non-null intents.
        when (events) {
            is PixUserKeysNavigationEvents.NavigateToTransferKey -> pixMyKeysRoutes.userKeysTransferIntent(this, events.pixUserKeysTransferParams)
            PixUserKeysNavigationEvents.NavigateToKeyDeleted -> pixMyKeysRoutes.deleteKeySolicitationSentIntent(this)
            is PixUserKeysNavigationEvents.NavigateToKeyDetails -> pixMyKeysRoutes.keyInfoIntent(this, events.pixKeyInfo.key.toKeyDetailsParams())
            is PixUserKeysNavigationEvents.NavigateToKeyProcessing -> pixMyKeysRoutes.createKeySolicitationSentIntent(this, events.pendingRegistration)
            is PixUserKeysNavigationEvents.ConfirmCreateKey -> pixMyKeysRoutes.confirmCreateKeyIntent(this, events.pixKeyInfo.key.toKeyCreateParams(confirmationInProgress = true))
            is PixUserKeysNavigationEvents.NotificationNavigation.NotificationRedirection -> {
                pixMyKeysExternalRoutes.openDeepLink(this, events.deepLink)
                // The deep link has already been opened, so returning null skips startActivity and
                // finish.
                null
            }
            PixUserKeysNavigationEvents.GenericErrorEvent -> pixMyKeysRoutes.genericErrorIntent(this, PixKeyErrorRouteType.PIX_GENERIC_ERROR, false)
        }?.run {
            startActivity(this)
            // Whether this activity closes after navigating is decided per Intent by
            // isFinishRequired, called on the Intent as the receiver of run.
            if (isFinishRequired()) {
                finish()
            }
        }
    }
}
