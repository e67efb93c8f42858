/*
 * Runs a payment checkout as one activity that swaps credentials, review and message fragments in
 * a single container and sends other steps to external routes. On creation it reads parameters
 * from the intent, swaps the JVM default locale and time zone for the checkout's own, initializes
 * the view model, inflates the layout and starts three collectors. From then on the view model
 * drives the screen: loading state switches between a spinner and the fragment container, view
 * events choose a fragment, dialog or route, and error events open an error screen. Date choices
 * and add-card results flow back into the view model.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.PaymentCheckoutActivityResult
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentials
import br.com.daldadex.iti.paymentcheckout.presentation.BaseInjectActivity
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials.CredentialsFragment
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.CredentialsErrorScreenFactory
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.WrappedCheckoutErrorScreen
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.CredentialsErrorEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.CredentialsViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.ReviewViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.message.MessageFragment
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.ReviewFragment
import br.com.daldadex.iti.paymentcheckout.presentation.common.LocaleUtilsProvider
import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import com.daldadex.ids.components.extension.visibility
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import java.util.TimeZone

/**
 * Implements the date-set listener so that it can pass itself to every date picker it opens and
 * receive the chosen date.
 */
class PaymentCheckoutActivity : BaseInjectActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Null when the intent carried no valid parameters, and that null is still passed to the view
     * model. It is kept so the checkout can be initialized again after a successful add-card
     * result.
     */
    private var parameters: PaymentCheckoutParameters? = null
    private val viewModel: PaymentCheckoutViewModel by viewModel()
    private val externalRoutes: PaymentCheckoutExternalRoutes by inject()
    private val loadingView: View by lazy { findViewById(R.id.payment_checkout_loading) }
    private val fragmentContainer: View by lazy { findViewById(R.id.payment_checkout_fragment_container) }
    private val errorScreenFactory: CredentialsErrorScreenFactory by inject()

    /**
     * Built as a field, before onCreate runs, and later handed to the add-card route together with
     * the result callback.
     */
    private val activityResult =
        PaymentCheckoutActivityResult.createForStartActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parameters must be read and the locale swapped before initialize, so that initialization
        // already sees the checkout's locale and time zone.
        readParameters()
        applyLocale()
        viewModel.initialize(parameters)
        setContentView(R.layout.payment_checkout_activity_payment_checkout)
        // Loading is collected before events, and each collector runs in its own coroutine tied to
        // the lifecycle.
        collectLoadingState()
        collectErrorEvents()
        collectViewEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and puts back the defaults saved in applyLocale, so the
        // global locale change lasts only for this activity's lifetime.
        restoreLocale()
    }

    private fun readParameters() {
        // Missing extras, a missing key, or a value of another type all leave parameters null
        // instead of throwing.
        val params = intent.extras?.getSerializable(parametersKey)
        parameters = if (params is PaymentCheckoutParameters) params
        else null
    }

    /**
     * popBackStack is asynchronous, so the count checked below is still the count before this pop.
     * With only the credentials entry left (count 1), the pop is queued and the activity also
     * closes.
     */
    override fun onBackPressed() {
        val fm = supportFragmentManager
        viewModel.onBackPressed()
        hideKeyboard()
        fm.popBackStack()
        if (fm.backStackEntryCount <= 1) {
            super.onBackPressed()
        }
    }

    private fun collectLoadingState() {
        // launchWhenStarted suspends collection while the activity is below STARTED and resumes it
        // on return, so UI updates never run while the activity is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.loadingState.collect { isLoading ->
                setLoadingVisible(isLoading)
            }
        }
    }

    /**
     * Keeps exactly one of the spinner and the fragment container visible.
     */
    private fun setLoadingVisible(show: Boolean) {
        loadingView.visibility(show)
        fragmentContainer.visibility(!show)
    }

    private fun collectViewEvents() {
        lifecycleScope.launchWhenStarted {
            // Events without data are matched by equality against singletons, and events that
            // carry data are matched by type. An event that matches no branch is dropped, and
            // OpenCompletedPaymentScreen is handled as a no-op.
            viewModel.viewEvents.collect { event ->
                when {
                    event == PaymentCheckoutViewEvent.BackButtonPressed -> onBackPressed()
                    event == ReviewViewEvent.OpenDatePickerDialog -> showDatePicker()
                    event == ReviewViewEvent.OpenDatePickerDialogWithBackPressOnCancel -> showDatePicker(
                        true
                    )
                    event == PaymentCheckoutViewEvent.OpenCredentialsFragment -> showCredentialsFragment()
                    event == CredentialsViewEvent.OpenReviewFragment -> showReviewFragment()
                    event == ReviewViewEvent.OpenCustomMessageFragment -> showMessageFragment()
                    event == PaymentCheckoutViewEvent.OpenCompletedPaymentScreen -> Unit
                    event is ReviewViewEvent.OpenSimulateEffectivePayment -> performPayment(
                        event.performPaymentCredentials
                    )
                    // finish only schedules the close, so the route below is still started from
                    // this activity's context.
                    event == PaymentCheckoutViewEvent.OpenManagePixLimitsScreen -> {
                        this@PaymentCheckoutActivity.finish()
                        externalRoutes.openPaymentCheckout(this@PaymentCheckoutActivity)
                    }
                    event == ReviewViewEvent.CloseButtonPressed || event == PaymentCheckoutViewEvent.NavigateBackToHome -> {
                        this@PaymentCheckoutActivity.finish()
                        externalRoutes.openCompletion(this@PaymentCheckoutActivity)
                    }
                    event == PaymentCheckoutViewEvent.NavigateAddMoney -> {
                        this@PaymentCheckoutActivity.finish()
                        externalRoutes.openCancel(this@PaymentCheckoutActivity)
                    }
                    // The activity stays open here; the result returns through
                    // getActivityForResult with the shared activity result.
                    event is CredentialsViewEvent.NavigateToAddCard -> {
                        externalRoutes.openForResult(
                            this@PaymentCheckoutActivity,
                            event.card,
                            event.network,
                            event.lastDigits,
                            this@PaymentCheckoutActivity::getActivityForResult,
                            activityResult
                        )
                    }
                    event == PaymentCheckoutViewEvent.OpenTransferValueScreen -> {
                        // Reads the current snapshot of the checkout data; when it has no
                        // parameters the event does nothing.
                        val parameters = viewModel.checkoutData.value.parameters
                        if (parameters != null) {
                            externalRoutes.openCheckoutWithParameters(
                                this@PaymentCheckoutActivity,
                                parameters
                            )
                        }
                    }

                    event == PaymentCheckoutViewEvent.OpenManageFavoredLimit -> {
                        externalRoutes.openErrorScreen(this@PaymentCheckoutActivity)
                    }
                }
            }
        }
    }

    private fun collectErrorEvents() {
        lifecycleScope.launchWhenStarted {
            viewModel.errorEvents.collect { event ->
                when (event) {
                    is CredentialsErrorEvent.OpenCredentialsErrorScreen -> {
                        // The error model from the event is turned into a dialog screen and shown
                        // under the message screen tag.
                        errorScreenFactory
                            .createScreen(this@PaymentCheckoutActivity, event.errorModel)
                            .show(supportFragmentManager, getMessageScreenTag())
                    }
                }
            }
        }
    }

    private fun applyLocale() {
        // Saves the current defaults as a pair before overwriting them, so restoreLocale can undo
        // the change.
        viewModel.saveLocale(Locale.getDefault() to TimeZone.getDefault())
        Locale.setDefault(LocaleUtilsProvider.getLocale())
        TimeZone.setDefault(LocaleUtilsProvider.getTimeZone())
    }

    private fun restoreLocale() {
        // When nothing was saved, the current defaults are left as they are.
        viewModel.savedLocale()?.also { (locale, timeZone) ->
            Locale.setDefault(locale)
            TimeZone.setDefault(timeZone)
        }
    }

    private fun showCredentialsFragment() {
        // Reordering lets the fragment manager optimize the replace and back-stack operations, and
        // the four animations cover enter, exit, pop-enter and pop-exit.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(R.anim.iti_ktx_slide_in_right, R.anim.iti_ktx_slide_out_left, R.anim.iti_ktx_slide_in_left, R.anim.iti_ktx_slide_out_right)
            replace(
                R.id.payment_checkout_fragment_container,
                CredentialsFragment::class.java,
                null,
                credentialsFragmentTag
            )
            addToBackStack(credentialsFragmentTag)
        }
    }

    private fun showReviewFragment() {
        val fm = supportFragmentManager
        // The credentials screen is put on the back stack first when it is not already shown
        val existingFragment = fm.findFragmentByTag(credentialsFragmentTag)
        // A credentials fragment that is found but not added counts as absent, so both cases push
        // credentials first and back from review returns to credentials.
        if (existingFragment == null || !existingFragment.isAdded) {
            fm.commit {
                setReorderingAllowed(true)
                setCustomAnimations(R.anim.iti_ktx_slide_in_right, R.anim.iti_ktx_slide_out_left, R.anim.iti_ktx_slide_in_left, R.anim.iti_ktx_slide_out_right)
                replace(
                    R.id.payment_checkout_fragment_container,
                    CredentialsFragment::class.java,
                    null,
                    credentialsFragmentTag
                )
                addToBackStack(credentialsFragmentTag)
            }
        }
        // This replace always adds a new review entry, one entry on top of credentials, or two
        // entries in total when credentials had to be pushed first.
        fm.commit {
            setReorderingAllowed(true)
            setCustomAnimations(R.anim.iti_ktx_slide_in_right, R.anim.iti_ktx_slide_out_left, R.anim.iti_ktx_slide_in_left, R.anim.iti_ktx_slide_out_right)
            replace(
                R.id.payment_checkout_fragment_container,
                ReviewFragment::class.java,
                null,
                reviewFragmentTag
            )
            addToBackStack(reviewFragmentTag)
        }
    }

    private fun showMessageFragment() {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(R.anim.iti_ktx_slide_in_right, R.anim.iti_ktx_slide_out_left, R.anim.iti_ktx_slide_in_left, R.anim.iti_ktx_slide_out_right)
            replace(
                R.id.payment_checkout_fragment_container,
                MessageFragment::class.java,
                null,
                messageFragmentTag
            )
            addToBackStack(messageFragmentTag)
        }
    }

    /**
     * The view model's date model supplies the starting date and the min and max bounds in epoch
     * milliseconds, which the framework picker uses as its limits.
     */
    private fun showDatePicker(backOnCancel: Boolean = false) {
        val model = viewModel.paymentDateModel.value
        DatePickerDialog(
            this,
            R.style.PaymentCheckout_DialogTheme,
            this,
            model.currentDate.year,
            model.currentDate.month,
            model.currentDate.day
        ).apply {
            datePicker.minDate = model.minDate
            datePicker.maxDate = model.maxDate
            // Only in this mode does cancelling the dialog, or touching outside it, act like back,
            // leaving the screen that opened it.
            if (backOnCancel) {
                setOnCancelListener {
                    this@PaymentCheckoutActivity.onBackPressed()
                }
                setCanceledOnTouchOutside(true)
            }
        }
            .show()
    }

    private fun performPayment(credentials: PerformPaymentCredentials) {
        externalRoutes.openCredentials(this, credentials)
    }

    /**
     * Passes the picker's values through unchanged; the framework picker reports months starting
     * at zero.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        viewModel.onDateSelected(year, month, dayOfMonth)
    }

    private fun getActivityForResult(result: androidx.activity.result.ActivityResult) {
        // Any other result code leaves the flow as it is. On success, one back-stack entry is
        // popped, view events are replaced during the reset, and the checkout starts again with
        // the original parameters.
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            supportFragmentManager.popBackStack()
            viewModel.reset(replaceViewEvents = true)
            viewModel.initialize(parameters)
        }
    }

    companion object {
        /**
         * Public key under which callers put the serialized PaymentCheckoutParameters in the
         * intent extras. Fragment tags combine the activity and fragment class names, so each
         * fragment has its own tag and back-stack name.
         */
        val parametersKey = "${PaymentCheckoutActivity::class.simpleName}.LIST_CREDENTIALS_PARAMETERS"
        private val credentialsFragmentTag = "${PaymentCheckoutActivity::class.simpleName}.${CredentialsFragment::class.simpleName}"
        private val reviewFragmentTag = "${PaymentCheckoutActivity::class.simpleName}.${ReviewFragment::class.simpleName}"
        private val messageFragmentTag = "${PaymentCheckoutActivity::class.simpleName}.${MessageFragment::class.simpleName}"
        private val wrappedErrorScreenTag = "${PaymentCheckoutActivity::class.simpleName}.${WrappedCheckoutErrorScreen::class.simpleName}"

        fun getErrorScreenTag(): String {
            return parametersKey
        }

        fun getMessageScreenTag(): String {
            return wrappedErrorScreenTag
        }
    }
}
