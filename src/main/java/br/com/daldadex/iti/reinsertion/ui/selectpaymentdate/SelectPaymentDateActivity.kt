/*
 * Lets the user pick a due day for a payment, in either the promise flow or the other-installments
 * flow chosen by the isPromiseExtra flag. The intent supplies the available payment dates and the
 * current simulation data. The view model maps the dates to day numbers that fill the picker, and
 * the picker's selection is written back to the view model, which updates the simulation.
 * Observers must be registered before the dates are mapped. Confirm opens the proposals loading
 * screen with the stage and any updated simulation data.
 */
package br.com.daldadex.iti.reinsertion.ui.selectpaymentdate

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.selectpaymentdate.SelectPaymentDateTracker
import br.com.daldadex.iti.reinsertion.domain.model.response.PaymentDate
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.UpdatedSimulationDataVO
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.customviews.datepicker.ItiDatePicker
import br.com.daldadex.iti.reinsertion.ui.customviews.datepicker.ItiDatePickerAdapter
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.getproposals.GetProposalsLoadingActivity
import br.com.daldadex.iti.reinsertion.util.extensions.observeData
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import br.com.daldadex.iti.reinsertion.util.extensions.toDisplayText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.locale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showHint
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showToast
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Implements the picker's selection callback, so each tap in the date picker arrives in
 * onDateSelected.
 */
class SelectPaymentDateActivity :
    BaseReinsertionCoreActivity(R.layout.activity_select_payment_date),
    ItiDatePickerAdapter.OnDateSelectListener {

    companion object {
        /**
         * Milliseconds the picked-date hint stays on screen before it is dismissed.
         */
        private const val TIME_TO_DISMISS_HINT = 3000L
    }

    private val headerView: ItiHeaderView by lazy {
        findViewById(R.id.header_view_payment_date)
    }

    private val topTitleTextView: TextView by lazy {
        findViewById<TextView>(R.id.text_view_payment_date_title)
    }

    private val topSubtitleTextView: TextView by lazy {
        findViewById<TextView>(R.id.text_view_payment_date_subtitle)
    }

    private val confirmDateButton: Button by lazy {
        findViewById<Button>(R.id.button_payment_date_confirm)
    }

    private val paymentDatesDatePicker: ItiDatePicker by lazy {
        findViewById<ItiDatePicker>(R.id.date_picker_payment_date)
    }

    private val importantMessageTextView: TextView by lazy {
        findViewById<TextView>(R.id.text_view_payment_date_important_message)
    }

    private val viewModel: SelectPaymentDateViewModel by inject()

    /**
     * Koin passes this activity as a parameter when it builds the tracker.
     */
    private val tracker: SelectPaymentDateTracker by inject {
        parametersOf(this)
    }

    // Confirm stays disabled until a day other than the previously chosen one is picked
    private var pendingDateSelection: Boolean = true

    // region Override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking and view setup run before initObservables, which runs before loadPaymentDates;
        // registering observers first means the mapped days reach onPaymentDaysMapped.
        trackScreenOpened()
        setupHeader()
        setupTitle()
        hideTopSubtitleIfPromise()
        setupImportantMessage()
        setupDatePicker()
        initObservables()
        loadPaymentDates()
    }

    override fun onDateSelected(position: Int, itemView: View) {
        // The picker's reported value is matched against the day of month of each intent date, and
        // the first match wins. If nothing matches, nothing is selected, no hint is shown and the
        // button state is unchanged.
        getPaymentDates().firstOrNull { viewModel.parseDayOfMonth(it.date) == position }
            ?.let { paymentDate ->
                viewModel.setSelectedDate(paymentDate.date)

                // The toast and hint appear only when the view model can resolve a month name; the
                // button check still runs without one.
                viewModel.getMonthName(paymentDate.date)?.let {
                    showDueDateToast(position, it)
                    showDatePickedHint(itemView, position, it)
                }
                enableConfirmOnSelection(position)
            }
    }

    /**
     * Compares against the day stored in the incoming simulation data, not against the last tap.
     * Once enabled, the flag stays false, so later taps never disable the button again.
     */
    private fun enableConfirmOnSelection(position: Int) {
        getSelectedDate()?.let { selectedDate ->
            if (pendingDateSelection && position != viewModel.parseDayOfMonth(selectedDate)) {
                pendingDateSelection = false
                confirmDateButton.isEnabled = true
            }
        }
    }

    // endregion

    // region Setup

    private fun initObservables() {
        viewModel.paymentDays.observeData(this, ::onPaymentDaysMapped)
        viewModel.selectedDate.observeData(this, ::onSelectedDateChanged)
    }

    private fun onPaymentDaysMapped(days: List<Int>) {
        // The list must be set before restoring the position, because getInitialSelectionIndex
        // looks the day up in listDate.
        paymentDatesDatePicker.setListDate(days)
        restoreSelectedPosition()
    }

    private fun onSelectedDateChanged(selectedDate: String) {
        // Each selection change pushes the incoming simulation data, the flow flag and the new
        // date to the view model.
        viewModel.updateSimulationData(getUpdatedSimulationData(), isPromise(), selectedDate)
    }

    private fun loadPaymentDates() {
        viewModel.mapPaymentDates(getPaymentDates())
    }

    private fun setupDatePicker() {
        paymentDatesDatePicker.setListener(this)
        confirmDateButton.setOnClickListener(onConfirmButtonClickListener())
    }

    private fun onConfirmButtonClickListener() = View.OnClickListener {
        val intent = Intent(this, GetProposalsLoadingActivity::class.java)
            .putExtra("simulationStageExtra", getSimulationStage())
        // The updated simulation extra is attached only when the view model holds data; otherwise
        // the next screen receives only the stage.
        viewModel.simulationData?.let { updatedSimulationData ->
            intent.putExtra(
                "updatedSimulationDataExtra",
                updatedSimulationData
            )
        }
        openScreen(intent, true)
    }

    private fun onFaqClickListener() {
        val intent = Intent(this, FaqLoadingActivity::class.java)
        intent.putPairs()
        openScreen(intent, false)
    }

    private fun restoreSelectedPosition() {
        paymentDatesDatePicker.setPositionSelected(getInitialSelectionIndex())
    }

    // endregion

    // region Hint

    private fun showDueDateToast(selectedDay: Int, monthName: String) {
        this.showToast(buildDueDateMessage(selectedDay, monthName))
    }

    private fun showDatePickedHint(selectedView: View, selectedDay: Int, monthName: String) {
        // The hint uses the first three letters of the month, uppercased in the current locale,
        // for example "janeiro" becomes "JAN", while the toast shows the full name.
        val hint = selectedView.showHint(
            buildDueDateMessage(selectedDay, monthName.take(3).uppercase(locale())),
            R.style.DatePickerHint
        )
        // Dismissal is posted on the tapped view itself.
        selectedView.postDelayed({ hint.dismiss() }, TIME_TO_DISMISS_HINT)
    }

    private fun buildDueDateMessage(selectedDay: Int, month: String) =
        getString(
            R.string.activity_select_payment_date_due_date_picked,
            selectedDay.toString(),
            month
        )

    // endregion

    // region Views

    private fun setupImportantMessage() {
        importantMessageTextView.text = getString(
            R.string.activity_select_payment_date_important_due_date_info
        ).toDisplayText()
    }

    // endregion

    // region Getters

    private fun getInitialSelectionIndex(): Int {
        // For example, with listDate [5, 10, 15] and a stored date on day 10, this returns index
        // 1. A day of 20, or no stored date, falls through to 0.
        getSelectedDate()?.let {
            val day = viewModel.parseDayOfMonth(it)

            if (paymentDatesDatePicker.listDate.contains(day)) {
                return paymentDatesDatePicker.listDate.indexOf(day)
            }
        }
        return 0
    }

    /**
     * Promise flows read paymentDatePromise; other flows read paymentDateOtherInstallments. The
     * result is null when the extra is absent.
     */
    private fun getSelectedDate(): String? =
        getUpdatedSimulationData()?.let { updatedSimulationData ->
            if (isPromise()) updatedSimulationData.paymentDatePromise else updatedSimulationData.paymentDateOtherInstallments
        }

    private fun getUpdatedSimulationData(): UpdatedSimulationDataVO? =
        intent?.getParcelableExtra("updatedSimulationDataExtra")

    /**
     * A missing extra yields an empty list, so the picker gets no days and taps match nothing.
     */
    private fun getPaymentDates(): ArrayList<PaymentDate> {
        return intent?.getParcelableArrayListExtra<PaymentDate>("paymentDatesExtra") ?: ArrayList()
    }

    /**
     * The stage string is sent with the confirm intent under simulationStageExtra.
     */
    private fun getSimulationStage(): String =
        if (isPromise()) "PAYMENT_DATE_PROMISE" else "PAYMENT_DATE_OTHER_INSTALLMENTS"

    /**
     * Defaults to false, meaning the other-installments flow, when the intent or the extra is
     * missing.
     */
    private fun isPromise(): Boolean = intent?.getBooleanExtra("isPromiseExtra", false) ?: false

    // endregion

    // region Visibility

    private fun hideTopSubtitleIfPromise() {
        if (isPromise()) {
            topSubtitleTextView.visibility = View.GONE
        }
    }

    // endregion

    // region Tracking
    private fun trackScreenOpened() {
        // Each flow logs a different screen-open event.
        if (isPromise()) tracker.trackEntryDate() else tracker.trackLaterPaymentDates()
    }

    // endregion


    // region Header
    private fun setupHeader() {
        // The left icon acts as back and the right icon opens the FAQ loading screen.
        with(headerView) {
            setOnIconLeftClickListener {
                onBackPressed()
            }
            setOnIconRightClickListener {
                onFaqClickListener()
            }
        }
    }

    // endregion

    // region Titles

    private fun setupTitle() {
        // The title text depends on the flow, and the view is then marked as a heading for
        // accessibility.
        topTitleTextView.text = getString(
            if (isPromise()) {
                R.string.activity_select_payment_date_top_title_promise
            } else R.string.activity_select_payment_date_top_title_installments
        )
        topTitleTextView.markAsHeading()

    }

    // endregion
}
