/*
 * Shows the credit card installment information screen and, when the request button is tapped,
 * loads installment data through the injected view model. A loading state turns on the button
 * spinner. Success opens the input-value screen for a result, and network or system errors open
 * error screens through resultLauncher. Results from the input screen arrive in onActivityResult,
 * and results from the error screens arrive in the launcher callback; either path can finish this
 * screen with a result for its caller. Screen-view and deep-link tracking run in onCreate.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.reinsertion.util.extensions.observeData
import br.com.daldadex.iti.sdk.customviews.extensions.setHtmlText
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setSafeClickListener
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.model.InstallmentInputViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.AgreementType
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.InstallmentEnum
import com.elrerix.itiloadingbutton.ItiLoadingButton
import javax.inject.Inject

class CreditCardInstallmentActivity :
    BaseCoreActivity(R.layout.activity_creditcard_installment_information, true){
    /**
     * Views are looked up lazily, on first use, so findViewById is not called while the activity
     * is being constructed.
     */
    private val btnClose : Button by lazy { findViewById(R.id.btnCloseInstallment) }
    private val tvTitleInstallment: TextView by lazy { findViewById(R.id.titleInstallment) }
    private val tvFirstMessageInstallment: TextView by lazy { findViewById(R.id.firstMessageInstallment) }
    private val tvSecondMessageInstallment: TextView by lazy { findViewById(R.id.secondMessageInstallment) }
    private val btnRequestInstallment: ItiLoadingButton by lazy { findViewById(R.id.btnRequestInstallment) }

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardInstallmentViewModel

    /**
     * Set once the observer is registered, so repeated requests call loadInstallments again but
     * never add a second observer that would handle each state twice.
     */
    private var isObservingInstallments = false

    /**
     * Every result from a screen launched here, except a reload request, finishes this activity.
     * Only the two finish codes below are passed back to the caller, with this activity's own launch intent.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // result that asks to load the data again
                1002 -> { loadInstallmentData(); return@registerForActivityResult }
                // Result codes are compared with enum ordinals, so reordering the constants of
                // AgreementType or InstallmentEnum changes which codes match.
                AgreementType.FINISH_AGREEMENT.ordinal -> setResult(result.resultCode, intent)
                InstallmentEnum.FINISH_INSTALLMENT.ordinal -> setResult(result.resultCode, intent)
            }
            // Any other code, including a cancelled error screen, finishes without changing the
            // result set for the caller.
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.pink_light, true)
        // Both tracking calls sit in onCreate, so they fire again whenever the activity is
        // recreated.
        trackScreenView()
        trackDeeplinkIfNeeded()
        setupViews()
    }

    private fun loadInstallmentData() {
        // The fetch is triggered before the guard, so every tap refetches even when the observer
        // already exists.
        viewModel.loadInstallments()
        if (isObservingInstallments) return
        isObservingInstallments = true
        viewModel.installmentInputData.observeData(this) { response ->
            when (response) {
                is StateLoading -> {
                    setLoading(true)
                }
                is StateSuccess -> {
                    // The success payload is cast directly, so any other payload type in
                    // StateSuccess would throw here.
                    openInstallmentInput(response.data as InstallmentInputViewData)
                }
                else -> {
                    handleResponse(response)
                }
            }
        }
    }

    private fun openInstallmentInput(data: InstallmentInputViewData) {
        setLoading(false)
        // This launch uses the request-code API, so its result is delivered to onActivityResult,
        // not to resultLauncher.
        startActivityForResult(CreditCardInstallmentInputValueActivity.createIntent(this, data), InstallmentEnum.REQUEST_INSTALLMENT.ordinal)
    }

    private fun setLoading(loading: Boolean){
        btnRequestInstallment.setLoading(loading)
    }

    /**
     * Receives every state except loading and success. A network error opens the connection error
     * screen and any other error opens the system error screen, both through resultLauncher.
     * Remaining states only show a system error.
     */
    private fun handleResponse(response: StateResponse<InstallmentInputViewData>){
        setLoading(false)
        when (response) {
            is StateNetworkError -> {
                resultLauncher.launch(
                    CreditCardErrorRouter.connectionErrorIntent(this,tracker)
                )
            }
            is StateError -> {
                resultLauncher.launch(
                    CreditCardErrorRouter.systemErrorIntent(this,tracker)
                )
            }
            else -> {
                // Nothing is launched for a result here, so this screen stays open afterwards.
                CreditCardErrorRouter.showSystemError(this,tracker)
            }
        }
    }

    private fun trackScreenView() {
        tracker.trackInstallmentInformationView()
    }

    private fun trackDeeplinkIfNeeded() {
        if (isInstallmentDeeplink()) {
            tracker.trackInstallmentDeeplink()
        }
    }

    private fun isInstallmentDeeplink(): Boolean {
        val data: Uri? = intent.data
        // With no intent data the host is empty, which is no deep link's host.
        return DeeplinkHost.fromKey(data?.host.orEmpty()) == DeeplinkHost.CREDITCARD_INVOICE_INSTALLMENT
    }

    /**
     * The request code is not checked. Only the finish-installment code closes this screen and
     * passes the code back with its own launch intent, and every other code leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == InstallmentEnum.FINISH_INSTALLMENT.ordinal){
            setResult(resultCode,intent)
            finish()
        }
    }

    companion object {
        /**
         * The intent carries no data URI, so screens opened this way never count as a deep link in
         * trackDeeplinkIfNeeded.
         */
        fun newIntent (context: Context): Intent {
            return Intent(context, CreditCardInstallmentActivity::class.java)
        }
    }

    private fun setupViews() {
        setupCloseButton()
        setupRequestButton()
        setupRequestListener()
        setupMessages()
    }

    private fun setupCloseButton() {
        btnClose.setOnClickListener {
            finish()
        }
    }

    private fun setupRequestListener() {
        // Each tap runs the full load path, starting with the loading state that shows the button
        // spinner.
        btnRequestInstallment.setSafeClickListener {
            loadInstallmentData()
        }
    }

    private fun setupRequestButton() {
        btnRequestInstallment.setButtonText(
            getString(R.string.creditcard_installment_btn_label_auto_service)
        )
    }

    private fun setupMessages() {
        tvTitleInstallment.setAccessibilityHeading()
        // Both message strings are rendered as HTML, so markup in those resources is shown as
        // formatting rather than as raw text.
        tvFirstMessageInstallment.setHtmlText(getString(R.string.creditcard_installment_first_message))
        tvSecondMessageInstallment.setHtmlText(getString(R.string.creditcard_installment_second_message))
    }
}
