/*
 * Shows a generated bank slip (amount, due date and barcode) taken from the launching intent, and
 * lets the user copy the barcode or share its PDF. The displayed slip is read once from the
 * `KEY_DATA` extra and bound to the views in `onStart`, together with the click handlers and
 * accessibility descriptions. Sharing is a two-step loop: `sharePdf` asks
 * `TicketBankSlipViewModel` to download the PDF, and the `pdfResponse` observer registered in
 * `onCreate` calls `sharePdf` again on success or opens `GenericErrorActivity` on failure. Both
 * the close icon and back navigation route home and finish the whole task.
 */
package br.com.daldadex.iti.addmoney.presentation.ticketbankslip

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import br.com.daldadex.iti.addmoney.R
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinComponent
import br.com.daldadex.iti.addmoney.extensions.showHint
import br.com.daldadex.iti.addmoney.presentation.error.GenericErrorActivity
import br.com.daldadex.iti.addmoney.presentation.generatorbarcode.GeneratorBarcodeViewModel.BankslipVO
import br.com.daldadex.iti.addmoney.routes.AddMoneyRouter
import br.com.daldadex.iti.addmoney.tracker.AddMoneyTracker
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.PDFAction
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.rootView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toStringFormatted
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.widgets.hintview.Hint
import com.elrerix.icon.ItiIcon
import crypto.StringDecryptor
import java.io.File
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketBankSlipActivity : BaseComponentCoreActivity(
        R.layout.activity_ticket_bankslip,
        true
), AddMoneyKoinComponent {

    private val viewModel by viewModel<TicketBankSlipViewModel>()
    private val tracker: AddMoneyTracker by inject()
    private val router: AddMoneyRouter by inject()

    /**
     * Null when the intent has no `KEY_DATA` extra; every use goes through `?.let`, so a missing
     * slip leaves the views unbound and makes sharing a no-op.
     */
    private val bankSlip: BankslipVO? by lazy {
        intent.getParcelableExtra<BankslipVO>("KEY_DATA")
    }

    private val textFeedbackOk by lazy { findViewById<TextView>(R.id.addmoney_textFeedbackOk) }
    private val closeTicketIcon by lazy { findViewById<ItiIcon>(R.id.addmoney_tvCloseTicket) }
    private val btnCopyCode by lazy { findViewById<Button>(R.id.addmoney_btnCopyCode) }
    private val btnShare by lazy { findViewById<Button>(R.id.addmoney_btnShare) }
    private val tvDueDate by lazy { findViewById<TextView>(R.id.tvDueDate) }
    private val tvMonetaryValue by lazy { findViewById<TextView>(R.id.tvMonetaryValue) }
    private val tvBarcode by lazy { findViewById<TextView>(R.id.tvBarcode) }
    private val viewMonetaryValue by lazy { findViewById<View>(R.id.viewMonetaryValue) }
    private val viewDueDate by lazy { findViewById<View>(R.id.viewDueDate) }

    /**
     * Holds the latest copy-confirmation hint so the accessibility delegate can dismiss it later.
     */
    private var hint: Hint? = null

    companion object {
        /**
         * Request code used when launching the error screen from `showTicketError`.
         */
        const val REQUEST_CODE_ERROR = 1000

        private const val DECODE_KEY = -1935650337379506735L

        // Decrypts a string constant that is stored in encoded form
        private fun decode(offset: Int, chars: CharArray): String {
            // `StringDecryptor.index` and `position` are shared static fields, so the whole loop
            // must hold the lock or concurrent calls would corrupt each other's counters.
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.decrypt(DECODE_KEY, chars, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // Each character from index 4 on is XORed with one of the first four
                    // characters (chosen by index % 4) and with its position times the key; for
                    // index 6 that is character 2 and position 2.
                    decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code.toLong() xor
                            decoded[StringDecryptor.index % 4].code.toLong() xor
                            (StringDecryptor.position * DECODE_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // The first four characters only seed the loop and are dropped from the result.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before any click can start a download, so the first PDF response is not
        // missed.
        observeBankSlipResponse()

        tracker.trackBoletoEvent()

        textFeedbackOk.setAccessibilityText(getString(R.string.ticket_header))
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the views are rebound whenever the activity returns to the
        // foreground; `setOnClickListener` replaces earlier listeners rather than stacking them.
        bindBankSlipData()

        btnCopyCode.setOnClickListener {
            onCopyBarcode()
            tracker.trackBarcodeCopyButton()
        }

        tvBarcode.setOnClickListener {
            onCopyBarcode()
            tracker.trackCopyBarcodeClick()
        }

        btnShare.setOnClickListener {
            tracker.trackShareBoleto()
            sharePdf()
        }

        closeTicketIcon.setAppearance(R.string.am_icon_close, color = R.color.iti_c_white)
        closeTicketIcon.setOnClickListener {
            router.backToHome(this)
            // `finishAffinity` closes this activity and the ones below it in the task, so back
            // cannot return into the add-money flow.
            finishAffinity()
        }

        updateAccessibilityDescriptions()
    }

    override fun onBackPressed() {
        router.backToHome(this)
        finishAffinity()
    }

    private fun sharePdf() {
        // The first tap only starts the download; the observer in `observeBankSlipResponse`
        // re-enters this method once a `StateSuccess` arrives.
        if (!viewModel.hasDownloadedPdf()) {
            bankSlip?.let {
                viewModel.downloadPdf(it.pdfUrl)
            }
        } else {
            val intent = viewModel.getPdfIntent(
                    this,
                    packageManager,
                    PDFAction.SHARE
            )

            // A null intent means the view model found nothing to handle the share, which is
            // reported with a toast instead of crashing.
            if (intent != null) {
                startActivity(intent)
            } else {
                showPdfViewerError()
            }
        }
    }

    private fun observeBankSlipResponse() {
        viewModel.pdfResponse().observeNonNull(this) { response: StateResponse<File> ->
            when (response) {
                is StateSuccess -> sharePdf()
                is StateError -> showTicketError()
                else -> Unit
            }
        }
    }

    private fun showTicketError() {
        tracker.trackLoadError()

        val intent = Intent(this, GenericErrorActivity::class.java).apply {
            putExtra(
                    decode(
                            resources.getString(com.cyvaren.R.string.KMC_UT_LICENSING_NULL_LICENSE_TYPE_DESC)
                                    .substring(0, 38).length - 37,
                            charArrayOf()
                    ).intern(),
                    getString(R.string.am_msg_error_not_display_ticket_title)
            )
            putExtra("keyDescription", getString(R.string.am_msg_error_not_display_ticket_description))
            putExtra("keyButtonSecondaryTitle", getString(R.string.am_try_again))
            putExtra("keyAllowBack", false)
            putExtra("keyIllustration", R.drawable.am_img_error_loading)
            putExtra("keyIsIllustrationSvg", true)
        }

        // Started for a result with `REQUEST_CODE_ERROR`.
        startActivityForResult(intent, REQUEST_CODE_ERROR)
        tracker.trackQuantityError()
    }

    private fun onCopyBarcode() {
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val barcode = Regex("").replace(tvBarcode.text.trim(), "")
        val clip: ClipData = ClipData.newPlainText(getString(R.string.payments_clipboard_doc), barcode)
        // The hint is shown before the clip is set, and the reference replaces any earlier hint.
        hint = tvBarcode.showHint(R.string.payments_clipboard_copy_success)
        clipboard.setPrimaryClip(clip)
        if (isAccessibilityEnabled()) {
            tvBarcode.announceForAccessibility(getString(R.string.payments_clipboard_copy_success))
            // Only with accessibility on does the delegate get installed, so the hint can be
            // cleared when focus moves.
            setupAccessibilityDelegate()
        }
    }

    // Dismisses the copy hint as soon as accessibility moves on
    private fun setupAccessibilityDelegate() {
        rootView()?.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                // Any event bubbling up through the root view dismisses a showing hint; the event
                // is still passed to the default handling so accessibility keeps working.
                if (hint?.isShowing == true) {
                    hint?.dismiss()
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        })
    }

    private fun updateAccessibilityDescriptions() {
        textFeedbackOk.setHeading(true)
        bankSlip?.let {
            tvBarcode.contentDescription = it.barcode
            // Joins label and value with a comma, so a screen reader reads the due date as one
            // phrase for the whole row.
            viewDueDate.contentDescription = getString(R.string.am_due_date) + ", " + formatDate(it.dueDate)
            viewMonetaryValue.contentDescription = getString(R.string.am_value) + ", " +
                    it.amount.toStringFormatted()
        }
    }

    private fun bindBankSlipData() {
        bankSlip?.let { bankslip ->
            tvMonetaryValue.text = bankslip.amount.toStringFormatted()
            tvDueDate.text = formatDate(bankslip.dueDate)
            tvBarcode.text = bankslip.barcode
        }
    }

    /**
     * Converts the `java.util.Date` to a Joda `DateTime` and prints it with a fixed pattern and
     * locale.
     */
    private fun formatDate(date: Date): String {
        val jodaTime = DateTime(date)
        return DateTimeFormat.forPattern("").withLocale(Locale("", "")).print(jodaTime)
    }

    private fun showPdfViewerError() {
        Toast.makeText(this, R.string.error_open_pdf_viewer, Toast.LENGTH_LONG).show()
    }
}
