/*
 * Lets the user enter a promise value and enables confirm only while the amount is at least the
 * minimum passed in the "promiseValue" extra. Confirming launches GetProposalsLoadingActivity with
 * updated simulation data built from the entered amount plus the fields carried over from the
 * incoming "updatedSimulationDataExtra". If that launch returns code 506, an error modal appears:
 * a retry modal the first time, and a central-contact error modal after that. Any other result
 * closes this screen. The tracker records entry, confirm and each error path.
 */
package br.com.daldadex.iti.reinsertion.ui.selectpromisevalue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.selectpromisevalue.SelectPromiseValueTracker
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.UpdatedSimulationDataVO
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.getproposals.GetProposalsLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.selectpromisevalue.modal.SelectPromiseValueErrorModal
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import br.com.daldadex.iti.reinsertion.util.extensions.showModalCenterError
import br.com.daldadex.iti.reinsertion.util.extensions.showModalError
import br.com.daldadex.iti.reinsertion.util.extensions.defaultDecimal
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import com.daldadex.ids.components.IdsActionButton
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import java.math.BigDecimal
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SelectPromiseValueActivity :
    BaseReinsertionCoreActivity(R.layout.activity_select_promise_value),
    View.OnClickListener {

    private val confirmButton by lazy {
        findViewById<IdsActionButton>(R.id.ids_action_button_select_promise_confirm_value)
    }

    private val promiseValueInputView by lazy {
        findViewById<IdsInputCurrency>(R.id.ids_input_currency_select_promise_value)
    }

    private val navigationHeader by lazy {
        findViewById<IdsNavigationHeader>(R.id.ids_navigation_header_select_promise_value)
    }

    private val tracker by inject<SelectPromiseValueTracker>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(this)
    }

    /**
     * Stays true until the retry modal has been shown once, and decides which modal
     * onProposalResult opens.
     */
    private var firstAttempt = true

    /**
     * The extra is re-read on every access, and a missing extra gives a minimum of 0.0. With
     * "150.00", an entry of 149.99 fails and 150 passes.
     */
    private val promiseValue: BigDecimal get() = BigDecimal(intent.getStringExtra("promiseValue") ?: "0.0")

    /**
     * Read fresh on each call, and null when the extra is absent, so every caller handles null.
     */
    private fun getUpdatedSimulationData() = intent?.getParcelableExtra<UpdatedSimulationDataVO>("updatedSimulationDataExtra")

    private fun handleActivityResult(result: ActivityResult) {
        // 506 is the only code that keeps this activity open; every other code, including a
        // cancelled result, finishes it.
        if (result.resultCode != 506) {
            finish()
            return
        }
        onProposalResult()
    }

    /**
     * registerForActivityResult must be called before the activity is started, and a property
     * initializer meets that by running at construction.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Confirm starts disabled. setupListeners runs before initPromiseValueInput, so the
        // watcher is already attached when the initial value is set.
        applyConfirmEnabled(false)
        setupListeners()
        initPromiseValueInput()
        tracker.trackEntryValue()
    }

    private fun attachCurrencyWatcher() {
        promiseValueInputView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The amount goes through Double and its string form. Kotlin's >= on BigDecimal
                // uses compareTo, so scale is ignored and 150.50 equals a minimum of 150.5.
                val value = promiseValueInputView.getDecimalValue().toDouble()
                val isValid = BigDecimal(value.toString()) >= promiseValue
                // The helper text is passed as the error when the amount is below the minimum, and
                // null otherwise.
                promiseValueInputView.setError(if (isValid) null else buildHelperText())
                applyConfirmEnabled(isValid)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initPromiseValueInput() {
        promiseValueInputView.apply {
            // Prefills the amount entered earlier if simulation data came in, else
            // defaultDecimal().
            val decimal = getUpdatedSimulationData()?.promiseValue ?: defaultDecimal()
            setValue(decimal)
            setHelperText(buildHelperText())
        }
    }

    private fun buildHelperText(): String {
        // The helper text states the minimum, formatted as money.
        return getString(R.string.activity_select_promise_value_input_helper, promiseValue.formatValueToMonetary())
    }

    private fun applyConfirmEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    private fun setupListeners() {
        navigationHeader.apply {
            setOnBackClick(this@SelectPromiseValueActivity)
            setFirstIconClick(this@SelectPromiseValueActivity)
        }
        confirmButton.setOnClickListener(this)
        attachCurrencyWatcher()
    }

    private fun openFaq() {
        val context: Context = this
        val intent = Intent(context, FaqLoadingActivity::class.java)
        intent.putPairs()
        // Prefer the base activities' own navigation, falling back to a plain start
        val handled = (context as? BaseReinsertionLoadingActivity<*>)?.let {
            it.openScreen(intent, false)
            // Returning Unit keeps the let result non-null, so a successful cast counts as handled
            // whatever openScreen returns.
            Unit
        } ?: (context as? BaseReinsertionCoreActivity)?.let {
            it.openScreen(intent, false)
            Unit
        }
        if (handled == null) {
            context.startActivity(intent)
        }
    }

    private fun onConfirmClicked() {
        tracker.trackConfirm()
        startProposalsLoading()
    }

    private fun startProposalsLoading() {
        // The stage tag "PROMISE_VALUE" and the simulation data go to the loading screen, whose
        // result returns through resultLauncher.
        val intent = Intent(this, GetProposalsLoadingActivity::class.java)
            .putExtra("simulationStageExtra", "PROMISE_VALUE")
            .putExtra("updatedSimulationDataExtra", buildUpdatedSimulationData(promiseValueInputView.getDecimalValue()))
        resultLauncher.launch(intent)
    }

    /**
     * The entered number goes through Double into BigDecimal.valueOf. The other three fields are
     * copied from the incoming extra, and each is null if that extra is missing.
     */
    private fun buildUpdatedSimulationData(number: Number) =
        UpdatedSimulationDataVO(
            promiseValue = BigDecimal.valueOf(number.toDouble()),
            paymentDatePromise = getUpdatedSimulationData()?.paymentDatePromise,
            proposal = getUpdatedSimulationData()?.proposal,
            paymentDateOtherInstallments = getUpdatedSimulationData()?.paymentDateOtherInstallments
        )

    /**
     * Always returns Unit. A null view or an unknown id does nothing, and the back and first-icon
     * ids come from the navigation header's own views.
     */
    override fun onClick(v: View?) =
        v?.let {
            when (it.id) {
                R.id.backButton -> onBackPressed()
                R.id.actionButton1 -> openFaq()
                R.id.ids_action_button_select_promise_confirm_value -> onConfirmClicked()
                else -> Unit
            }
        } ?: Unit

    private fun onProposalResult() {
        // The first 506 result leads to the retry modal, and every later one leads to the
        // central-contact error modal.
        if (firstAttempt) {
            tracker.trackEntryValueError()
            showRetryModal()
        } else {
            tracker.trackContactCentralError()
            showErrorModal()
        }
    }

    private fun showErrorModal() {
        showModalCenterError(
            SelectPromiseValueErrorModal(
                this
            )
        ) { onRetryClicked() }
    }

    /**
     * Only records a tracker event; the modal's own handling decides whether it closes.
     */
    private fun onRetryClicked() {
        tracker.trackBackAfterCentralContact()
    }

    private fun showRetryModal() {
        showModalError(R.layout.view_select_promise_value_modal_error) {
            onErrorModalDismissed()
        }
        // The flag flips when the retry modal is shown, not when it is dismissed, so a second 506
        // goes to the error modal even while the first modal is still open.
        firstAttempt = false
    }

    /**
     * Only records the return to value entry; the input keeps its current amount.
     */
    private fun onErrorModalDismissed() {
        tracker.trackBackToEntryValue()
    }

    companion object
}
