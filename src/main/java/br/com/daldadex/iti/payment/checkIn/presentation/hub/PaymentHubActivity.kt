/*
 * Hosts a payment hub screen. On first creation it places PaymentHubFragment in the fragment
 * container, then reacts to three flows exposed by PaymentHubViewModel. Action-start events open a
 * feature-launch action sheet or start clipboard watching. Hub events open error templates,
 * external or internal routes, action sheets or slide-in fragments, and errorVisible values drive
 * the loading view. Callbacks from those sheets go back into the view model, so control loops from
 * view model to activity and back, and all fragment swaps share R.id.fragment_container and are
 * found again by string tags.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub

import android.os.Bundle
import android.view.View
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.domain.mapper.PaymentValueInformationDTOMapper
import br.com.daldadex.iti.payment.checkIn.init.routes.PaymentCheckInExternalRoutes
import br.com.daldadex.iti.payment.checkIn.presentation.BaseInjectActivity
import br.com.daldadex.iti.payment.checkIn.presentation.hub.actionSheet.FeatureLaunchActionSheet
import br.com.daldadex.iti.payment.checkIn.presentation.hub.actionSheet.PixKeyInstitutionActionSheet
import br.com.daldadex.iti.payment.checkIn.presentation.hub.actionSheet.PixKeyOwnerActionSheet
import br.com.daldadex.iti.payment.checkIn.presentation.myaccounts.MyAccountsFragment
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.RecentPaymentsManagementFragment
import br.com.daldadex.iti.payment.checkIn.presentation.routes.PaymentCheckInInternalRoutes
import br.com.daldadex.iti.payment.checkIn.presentation.util.error.ErrorScreenFactory
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.PaymentClipboardWatcher
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.extension.refresh
import com.daldadex.ids.components.extension.setVisible
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentHubActivity : BaseInjectActivity() {
    private val viewModel: PaymentHubViewModel by viewModel()
    private val externalRoutes: PaymentCheckInExternalRoutes by inject()
    private val errorScreenFactory: ErrorScreenFactory by inject()
    /**
     * Resolved on first read, so it must not be touched before setContentView in onCreate has
     * inflated the layout that holds R.id.loading.
     */
    private val loadingView: View by lazy { findViewById<View>(R.id.loading) }
    /**
     * Built lazily from this activity and its lifecycle, so it is created only when a clipboard
     * modal event first arrives.
     */
    private val paymentClipboardWatcher: PaymentClipboardWatcher by lazy {
        PaymentClipboardWatcher(
            this,
            lifecycle
        )
    }


    companion object {
        /**
         * Evaluates to "Companion.IdsTemplateError", because the simpleName of a companion object
         * class is "Companion". The same tag is passed to the clipboard watcher and to every error
         * template shown.
         */
        private val tag =
            "${PaymentHubActivity.Companion::class.simpleName}.${IdsTemplateError::class.simpleName}"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_checkin_activity_payment_hub)

        // Runs only on a fresh start. After recreation the FragmentManager restores the hub
        // fragment itself, and adding it again would stack a duplicate in the container. The view
        // model call below likewise runs once per fresh start, not on rotation.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<PaymentHubFragment>(R.id.fragment_container, tag = "PAYMENT_HUB_FRAGMENT")
            }
            viewModel.onBackClicked()
        }

        // The three collectors are launched on every onCreate, including after recreation, because
        // lifecycleScope coroutines are cancelled along with the old instance.
        collectActionStartScreen()
        collectEvents()
        collectLoadingVisibility()
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, including when returning from any activity opened by the routes
        // below, not only on first display.
        viewModel.onScanQrCodeClicked()
    }

    private fun collectActionStartScreen() {
        // Collection starts once the lifecycle reaches CREATED and is suspended whenever it drops
        // below that state.
        lifecycleScope.launchWhenCreated {
            viewModel.actionStartEvents.collect { modal ->
                when (modal) {
                    PaymentActionStartFeatureLaunchModal -> {
                        FeatureLaunchActionSheet.showActionSheet(this@PaymentHubActivity) {
                            // Dismissing the sheet reports back through
                            // onUnexpectedErrorDismissed.
                            viewModel.onUnexpectedErrorDismissed()
                        }
                    }

                    PaymentActionStartClipBoardModal -> {
                        // The watcher is registered as a lifecycle observer each time this event
                        // arrives, then told to watch using the shared companion tag.
                        lifecycle.addObserver(paymentClipboardWatcher)
                        paymentClipboardWatcher.watch(tag)
                    }
                }
            }
        }
    }

    private fun collectEvents() {
        // Suspended while the activity is below STARTED, so navigation and dialogs are only
        // triggered while the activity is started.
        lifecycleScope.launchWhenStarted {
            // Event types not matched below fall through to the else branch and are ignored.
            viewModel.events.collect { event ->
                when (event) {
                    // Each error event maps one-to-one to an ErrorScreenTemplateType. For example,
                    // OpenPixKeyNotFoundScreen shows the KEY_NOT_FOUND template through
                    // showErrorScreen.
                    PaymentHubActivityEvents.OpenPixKeyNotFoundScreen -> showErrorScreen(
                        ErrorScreenFactory.ErrorScreenTemplateType.KEY_NOT_FOUND
                    )

                    PaymentHubActivityEvents.OpenPixKeyValidateLimitExceededScreen -> showErrorScreen(
                        ErrorScreenFactory.ErrorScreenTemplateType.TOO_MANY_REQUESTS
                    )

                    PaymentHubActivityEvents.OpenPixKeySameOwnerScreen -> showErrorScreen(
                        ErrorScreenFactory.ErrorScreenTemplateType.SAME_OWNERSHIP
                    )

                    PaymentHubActivityEvents.OpenPixKeyValidationFailedScreen -> showErrorScreen(
                        ErrorScreenFactory.ErrorScreenTemplateType.COMMUNICATION_ERROR
                    )

                    PaymentHubActivityEvents.OpenGenericPixErrorScreen -> showErrorScreen(
                        ErrorScreenFactory.ErrorScreenTemplateType.LOADING_ERROR
                    )

                    PaymentHubActivityEvents.OpenUnexpectedErrorScreen -> showErrorScreen(
                        ErrorScreenFactory.ErrorScreenTemplateType.UNEXPECTED_ERROR
                    )

                    PaymentHubActivityEvents.OpenNoInternetConnectionScreen -> showErrorScreen(
                        ErrorScreenFactory.ErrorScreenTemplateType.NO_INTERNET_CONNECTION
                    )

                    // Both toggle events open their fragment, or close it when it is already
                    // added.
                    PaymentHubActivityEvents.ToggleMyAccountsScreen -> toggleMyAccountsFragment()

                    PaymentHubActivityEvents.OpenInputPixKeyScreen -> externalRoutes.openHome(this@PaymentHubActivity)

                    PaymentHubActivityEvents.ToggleRecentPaymentsManagementScreen -> toggleRecentPaymentsManagementFragment()

                    PaymentHubActivityEvents.OpenPaymentContactsScreen -> {
                        externalRoutes.openCheckIn(this@PaymentHubActivity)
                    }

                    PaymentHubActivityEvents.OpenAgencyAccountTransferScreen -> {
                        externalRoutes.openCamera(this@PaymentHubActivity, true)
                    }

                    PaymentHubActivityEvents.OpenReadQRCodeScreen -> {
                        externalRoutes.openLogin(this@PaymentHubActivity)
                    }

                    PaymentHubActivityEvents.OpenBarcodePaymentScreen -> {
                        externalRoutes.openSettings(this@PaymentHubActivity)
                    }

                    is PaymentHubActivityEvents.OpenTransferValueScreen -> {
                        // The event's pixDestinationInfoExternalDTO is converted by
                        // mapPixDestination before the internal router builds the Intent that is
                        // started below.
                        val intent = PaymentCheckInInternalRoutes.createRouterIntent(
                            this@PaymentHubActivity,
                            PaymentValueInformationDTOMapper.mapPixDestination(event.pixDestinationInfoExternalDTO)
                        )
                        startActivity(intent)
                    }

                    is PaymentHubActivityEvents.OpenActionSheetPixKeyChangeOwner -> {
                        // The owner sheet's callbacks all feed the view model. The primary action
                        // makes two calls in order, passing the event's pixExternalDTO as the
                        // selected destination last.
                        PixKeyOwnerActionSheet.setupPixKeyOwnerActionSheet(
                            analyticsModal = {
                                viewModel.onScreenResumed()
                            },
                            context = this@PaymentHubActivity,
                            primaryAction = {
                                viewModel.onPaymentContactsClicked()
                                viewModel.onDestinationSelected(event.pixExternalDTO)
                            },
                            secondaryAction = { viewModel.onNoInternetRetry() },
                            pixKeyChangeOwnerVO = event.pixKeyChangeOwnerVO
                        )
                    }

                    is PaymentHubActivityEvents.OpenActionSheetPixKeyChangeInstitution -> {
                        // Follows the same wiring as the owner sheet, but uses the institution VO
                        // and a different set of view model calls.
                        PixKeyInstitutionActionSheet.setupPixKeyInstitutionActionSheet(
                            analyticsModal = {
                                viewModel.onAgencyTransferClicked()
                            },
                            context = this@PaymentHubActivity,
                            pixKeyChangeInstitutionVO = event.pixKeyChangeInstitutionVO,
                            primaryAction = {
                                viewModel.onFeatureLaunched()
                                viewModel.onDestinationSelected(event.pixExternalDTO)
                            },
                            secondaryAction = { viewModel.onLimitExceeded() },
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun collectLoadingVisibility() {
        lifecycleScope.launchWhenStarted {
            // Each emitted Boolean shows or hides the loading view, and refresh is then called on
            // it.
            viewModel.errorVisible.collect { isLoading ->
                loadingView.setVisible(isLoading)
                loadingView.refresh()
            }
        }
    }

    private fun showErrorScreen(type: ErrorScreenFactory.ErrorScreenTemplateType) {
        // The view model is told the type before the template is built and shown.
        viewModel.showErrorScreen(type)

        val errorScreenTemplate = errorScreenFactory.makeErrorTemplate(
            context = this,
            type = type
        )

        // Shown on supportFragmentManager under the shared companion tag.
        errorScreenTemplate.show(supportFragmentManager, tag)
    }

    private fun toggleMyAccountsFragment() {
        // Looked up before the transaction opens, so the branch below reflects the fragment state
        // at the moment the event arrives.
        val existingFragment = supportFragmentManager.findFragmentByTag("MY_ACCOUNTS_FRAGMENT")
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // The four animations are, in order, enter, exit, pop enter and pop exit, so opening
            // slides in from the right and going back slides in from the left.
            setCustomAnimations(
                R.anim.iti_ktx_slide_in_right,
                R.anim.iti_ktx_slide_out_left,
                R.anim.iti_ktx_slide_in_left,
                R.anim.iti_ktx_slide_out_right
            )
            // When the fragment is present and added, onBackPressed pops the back stack entry that
            // the else branch pushed earlier. The surrounding transaction then carries only the
            // reordering and animation settings.
            if (existingFragment != null && existingFragment.isAdded) {
                onBackPressed()
            } else {
                // replace takes the current fragment out of the container, and
                // addToBackStack(null) records that swap, so going back restores the previous
                // content with the pop animations.
                replace<MyAccountsFragment>(R.id.fragment_container, tag = "MY_ACCOUNTS_FRAGMENT")
                addToBackStack(null)
            }
        }
    }

    private fun toggleRecentPaymentsManagementFragment() {
        // Mirrors toggleMyAccountsFragment, keyed by the tag RECENT_PAYMENTS_MANAGEMENT_FRAGMENT
        // instead.
        val existingFragment =
            supportFragmentManager.findFragmentByTag("RECENT_PAYMENTS_MANAGEMENT_FRAGMENT")
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.iti_ktx_slide_in_right,
                R.anim.iti_ktx_slide_out_left,
                R.anim.iti_ktx_slide_in_left,
                R.anim.iti_ktx_slide_out_right
            )
            // An added instance is closed through onBackPressed, which pops the entry pushed by
            // the else branch.
            if (existingFragment != null && existingFragment.isAdded) {
                onBackPressed()
            } else {
                replace<RecentPaymentsManagementFragment>(
                    R.id.fragment_container,
                    tag = "RECENT_PAYMENTS_MANAGEMENT_FRAGMENT"
                )
                // Recording the swap lets the next toggle, or the back button, return to the
                // fragment that was in the container before.
                addToBackStack(null)
            }
        }
    }
}
