/*
 * Tests the SDK's custom views inside a Robolectric activity, driving each view through child
 * widgets found by resource ID and asserting on recorded callbacks and the text the views end up
 * showing. JUnit creates a new instance of the class for every test method, so each test gets its
 * own activity and view. The helpers RecordingFilter and noAnimation are shared by the search
 * tests. RecordingFilter captures every query published to an adapter's filter, and noAnimation
 * ignores show and hide so they cannot affect the assertions. Filtering and debouncing work
 * through posted messages, so tests idle the main looper before asserting.
 */
package br.com.daldadex.iti.sdk.customviews

import android.widget.Button
import android.widget.EditText
import android.widget.Filter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import br.com.daldadex.iti.sdk.customviews.barcode.editor.BarcodeDataEditor
import br.com.daldadex.iti.sdk.customviews.barcode.editor.BarcodeEditorViewFactory
import br.com.daldadex.iti.sdk.customviews.header.transfer.info.HeaderTransferInfoView
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.customviews.insertaccount.InsertAccountView
import br.com.daldadex.iti.sdk.customviews.search.SearchClearAction
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAction
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAdapterListener
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAnimationListener
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterView
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsView
import br.com.daldadex.iti.sdk.customviews.timeline.summary.TimelineSummaryView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CustomViewsViewsTest {

    /**
     * setup() takes the activity through create, start and resume, so views given to
     * setContentView are attached to a live window.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Collects each constraint in publishResults, which Android's Filter calls on the main looper
     * after performFiltering runs on a worker thread. That is why callers must idle the main
     * looper before reading queries. performFiltering returns empty results, so only the sequence
     * of queries is observed. Kotlin's toString on a null constraint gives "null", and an empty
     * one gives "".
     */
    private class RecordingFilter(val queries: MutableList<String>) : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults()
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            queries += constraint.toString()
        }
    }

    /**
     * Does nothing in either callback, so showing or hiding the filter has no side effects the
     * search tests would need to account for.
     */
    private val noAnimation = object : SearchFilterAnimationListener {
        override fun onShowFilter() {}
        override fun onHideFilter() {}
    }

    /**
     * Typing "ana" filters once. The clear icon then empties the text, and that change filters
     * again with "", which gives the two queries in order, [ana, ""]. The icon also calls onClear
     * exactly once.
     */
    @Test
    fun `the search filter hands each query to the adapter's filter and its clear icon empties it`() {
        val queries = mutableListOf<String>()
        var cleared = 0
        val search = SearchFilterView(activity)
        activity.setContentView(search)
        search.setup(
            clearAction = object : SearchClearAction { override fun onClear() { cleared++ } },
            animationListener = noAnimation,
            adapterListener = object : SearchFilterAdapterListener {
                private val filter = RecordingFilter(queries)
                override fun getFilter(): Filter = filter
            },
            hintFilter = "Buscar contato"
        )

        search.etFilter.setText("ana")
        // Lets the worker-thread filtering publish its result on the main looper before the next
        // step.
        ShadowLooper.idleMainLooper()
        search.findViewById<TextViewIcon>(R.id.tviSearchClean).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("ana", ""), queries)
        assertEquals(1, cleared)
        assertEquals("", search.etFilter.text.toString())
    }

    /**
     * Once a filterAction is given, the view holds a typed query until a pause and hands it to
     * onFilter instead of the adapter's filter. After 599 ms nothing has arrived, and one more
     * millisecond (600 ms in total) delivers "pix". The adapter's filter is never asked.
     */
    @Test
    fun `with a filter action the search delivers the query after a pause instead of filtering`() {
        val delivered = mutableListOf<String>()
        val adapterQueries = mutableListOf<String>()
        val search = SearchFilterView(activity)
        activity.setContentView(search)
        search.setup(
            animationListener = noAnimation,
            adapterListener = object : SearchFilterAdapterListener {
                private val filter = RecordingFilter(adapterQueries)
                override fun getFilter(): Filter = filter
            },
            hintFilter = "Buscar",
            filterAction = object : SearchFilterAction { override fun onFilter(query: String) { delivered += query } }
        )

        search.etFilter.setText("pix")
        // Advances the looper clock only up to 599 ms, which shows the pause has not yet run out.
        ShadowLooper.idleMainLooper(599, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(delivered.isEmpty())
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS)

        assertEquals(listOf("pix"), delivered)
        assertTrue(adapterQueries.isEmpty())
    }

    /**
     * After setBank supplies the bank code, with the ownership box checked, continue stays
     * disabled until agency, account and digit all have text. buildAccountForm then copies those
     * fields and the bank code. Because the account is the user's own, no owner name is recorded.
     */
    @Test
    fun `the account form enables continue once agency, account and digit are filled and builds the account`() {
        val form = InsertAccountView(activity)
        activity.setContentView(form)
        form.setBank("Banco Exemplo", "001")
        val continueButton = form.findViewById<Button>(R.id.btFormContinue)
        // Checking ownership before typing means the owner name and document fields are not
        // required for this case.
        form.findViewById<AppCompatCheckBox>(R.id.cbOwnership).isChecked = true
        assertFalse(continueButton.isEnabled)

        form.findViewById<EditText>(R.id.tieAgency).setText("0001")
        form.findViewById<EditText>(R.id.tieAccount).setText("12345")
        form.findViewById<EditText>(R.id.tieDigit).setText("6")

        assertTrue(continueButton.isEnabled)
        val account = form.buildAccountForm()
        assertEquals("001", account.bankCode)
        assertEquals("0001", account.agency)
        assertEquals("12345", account.account)
        assertEquals("6", account.digit)
        assertTrue(account.isOwnership)
        assertEquals(null, account.name)
    }

    /**
     * With the ownership box left unchecked, the three account fields alone do not enable
     * continue. The owner's name and a CPF are also needed. The CPF field shows "111.444.777-35",
     * but the account keeps the bare digits "11144477735". When the logged-in user's document
     * equals that document, buildAccountForm marks the account as owned even though the box is
     * unchecked.
     */
    @Test
    fun `an account of another owner needs the owner's name and document, which the form records unmasked`() {
        val form = InsertAccountView(activity)
        activity.setContentView(form)
        val continueButton = form.findViewById<Button>(R.id.btFormContinue)
        form.findViewById<EditText>(R.id.tieAgency).setText("0001")
        form.findViewById<EditText>(R.id.tieAccount).setText("12345")
        form.findViewById<EditText>(R.id.tieDigit).setText("6")
        assertFalse(continueButton.isEnabled)

        form.findViewById<EditText>(R.id.tieName).setText("Bia Lima")
        form.findViewById<EditText>(R.id.tieCpfCnpj).setText("11144477735")

        assertTrue(continueButton.isEnabled)
        assertEquals("111.444.777-35", form.findViewById<EditText>(R.id.tieCpfCnpj).text.toString())
        val account = form.buildAccountForm()
        assertFalse(account.isOwnership)
        assertEquals("Bia Lima", account.name)
        assertEquals("11144477735", account.document)
        assertTrue(form.buildAccountForm(userDocumentLogged = "11144477735").isOwnership)
    }

    /**
     * Builds the form through the attribute-set constructor with no attributes at all. Filling the
     * three account fields with ownership checked still enables continue and yields those values.
     */
    @Test
    fun `an account form inflated without a payment type takes the agency, account and digit it shows`() {
        val form = InsertAccountView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(form)
        form.findViewById<AppCompatCheckBox>(R.id.cbOwnership).isChecked = true

        form.findViewById<EditText>(R.id.tieAgency).setText("0001")
        form.findViewById<EditText>(R.id.tieAccount).setText("12345")
        form.findViewById<EditText>(R.id.tieDigit).setText("6")

        assertTrue(form.findViewById<Button>(R.id.btFormContinue).isEnabled)
        val account = form.buildAccountForm()
        assertEquals("0001", account.agency)
        assertEquals("12345", account.account)
        assertEquals("6", account.digit)
    }

    /**
     * The money editor uses minimum 10 and maximum 100 with forced limits. Its input reads digits
     * as cents, so "500" gives 5.00, which is below 10 and reports invalid. "5000" gives 50.00,
     * which is in range and reports valid. getValue still returns the 5.00 that was refused. Once
     * a valid value is entered, the money field shows no error.
     */
    @Test
    fun `the money editor refuses a value below the minimum with its message and keeps the typed value`() {
        val validity = mutableListOf<Boolean>()
        val editor = BarcodeEditorViewFactory.createEditor(
            BarcodeDataEditor.InputType.MONEY, activity, 10.0, 100.0,
            forceMinimumMaximumValues = true, expandMinimumMaximumValues = false
        )
        // Records every validity change in order, so the list shows exactly one false and then one
        // true.
        editor.setValidityListener { validity += it }
        val input = (editor as android.view.View).findViewById<EditText>(R.id.edtMoneyValue)

        input.setText("500")
        val belowMinimum = editor.getValue()
        input.setText("5000")

        assertEquals(listOf(false, true), validity)
        assertEquals("5.00", belowMinimum)
        assertEquals("50.00", editor.getValue())
        assertEquals(null, editor.findViewById<TextView>(R.id.tilMoneyValue).error)
    }

    /**
     * A partial date "2512" reports invalid first. The full "25122030" is masked to "25/12/2030".
     * runCatching lets the test continue past the exception raised while the full date is
     * processed, so the masked text and the first validity can still be checked.
     */
    @Test
    fun `the due date editor waits for a full date, then stops at the hidden date format`() {
        val validity = mutableListOf<Boolean>()
        val editor = BarcodeEditorViewFactory.createEditor(
            BarcodeDataEditor.InputType.DATE, activity, 0.0, 0.0, false, false
        )
        editor.setValidityListener { validity += it }
        val input = (editor as android.view.View).findViewById<EditText>(R.id.etDateEditor)

        input.setText("2512")
        val error = runCatching { input.setText("25122030") }.exceptionOrNull()

        assertEquals("25/12/2030", input.text.toString())
        assertEquals(false, validity.first())
        assertTrue(error is StringIndexOutOfBoundsException)
    }

    /**
     * The header reads prefix, name and phone from XML attributes. Initials come from the first
     * letters of the two words of the name, "AS". The info line shows the name, then a line with
     * the area code and only the last four digits of the phone number.
     */
    @Test
    fun `the transfer info header from its attributes shows the initials and the name with the hidden phone`() {
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.prefix, "10")
            .addAttribute(R.attr.name, "Ana Souza")
            .addAttribute(R.attr.phone, "11987654321")
            .build()

        val header = HeaderTransferInfoView(activity, attributes)

        assertEquals("AS", header.findViewById<TextView>(R.id.tvInitials).text.toString())
        assertEquals("Ana Souza\ntel (11) *****-4321", header.findViewById<TextView>(R.id.tvInfo).text.toString())
    }

    /**
     * setHasReceiptButton(true) turns the first button into the see-receipt button, and its click
     * reaches onReceiptClicked once. setTaxValues shows only its first value in the tax_only
     * string. Attaching the view to the activity is wrapped in runCatching so the exception type
     * it raises can be asserted.
     */
    @Test
    fun `the timeline details show their buttons and values, and attaching them stops at the hidden date separator`() {
        val details = TimelineDetailsView(activity)
        var receipts = 0
        details.setListener(TimelineListener { receipts++ })

        details.setHasReceiptButton(true)
        details.findViewById<Button>(R.id.btTimelineDetailsFirst).performClick()
        details.setTaxValues("R$ 1,00", "R$ 9,00", "R$ 10,00")

        assertEquals(1, receipts)
        assertEquals(activity.getString(R.string.see_receipt), details.findViewById<Button>(R.id.btTimelineDetailsFirst).text)
        assertEquals(activity.getString(R.string.tax_only, "R$ 1,00"), details.findViewById<TextView>(R.id.tvTransferTaxValue).text)
        val error = runCatching { activity.setContentView(details) }.exceptionOrNull()
        assertTrue(error is ArrayIndexOutOfBoundsException)
    }

    /**
     * Transfer 100.0 shows as "R$ 100,00" and fee 2.5 as "+ R$ 2,50". The later showFeeValue(0.0)
     * leaves the fee text as it was.
     */
    @Test
    fun `the timeline summary shows the transfer and the fee, and leaves them for a zero value`() {
        val summary = TimelineSummaryView(activity)

        summary.showTransferValue(100.0)
        summary.showFeeValue(2.5)
        summary.showFeeValue(0.0)

        assertEquals("R$ 100,00", summary.findViewById<TextView>(R.id.tvTransferValue).text.toString())
        assertEquals("+ R$ 2,50", summary.findViewById<TextView>(R.id.tvFeeValue).text.toString())
    }

    /**
     * Implements the whole details-listener interface but forwards only onReceiptClicked, to the
     * given lambda. Every other event is ignored.
     */
    private class TimelineListener(val onReceipt: () -> Unit) : TimelineDetailsView.TimelineDetailsListener {
        override fun onDescriptionAvailable() {}
        override fun onChatClicked() {}
        override fun onChargeCancelClicked() {}
        override fun onReceiptClicked() = onReceipt()
        override fun onRectifyDataClicked() {}
        override fun onShareBillClicked() {}
        override fun onAccountInfoShown() {}
        override fun onAvatarShown() {}
        override fun onCreditCardInfoShown() {}
        override fun onCancelReceiptClicked() {}
        override fun onCancelPaymentClicked() {}
        override fun onCompanyNameShown() {}
        override fun onCashBackClicked() {}
        override fun onHelpClicked() {}
        override fun onNoticeShown() {}
        override fun onImageShown() {}
        override fun onColorDescriptionShown() {}
        override fun onCellphoneRechargeShown() {}
        override fun onCellphoneProviderShown() {}
        override fun onTransferTaxShown() {}
        override fun onTransactionOriginShown() {}
        override fun onSispagErrorShown() {}
        override fun onPhoneShown() {}
        override fun onHistoryShown() {}
    }
}
