/*
 * Shows one Pix receipt taken from the launching intent and lets the user share a bitmap of it
 * through the system chooser. newIntent stores the receipt and a capture flag under two keys that
 * decryptString rebuilds from fixed int arrays, and onCreate reads them back with the same
 * arguments before binding anything. The bind and clear overrides are the ReceiptViewEvents
 * callbacks; each reads the stored receipt, so none may run before onCreate assigns it. A detected
 * screenshot shows TimelineScreenshotDialog, while a missed one requests storage read permission
 * with code 100, and onPermissionGranted then shows the same dialog.
 */
package com.daldadex.iti.features.payment.presentation.timeline

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.view.View
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionListener
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionUtil
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog
import br.com.daldadex.iti.timeline.domain.entity.PixReceipt
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.onSafeClick
import com.daldadex.iti.core.extensions.setAccessibilityText
import com.daldadex.iti.core.extensions.toCalendar
import com.daldadex.iti.core.extensions.toShareableUri
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.analytics.PixTimelineItemReceiptAdobeTracker
import com.daldadex.iti.features.payment.utils.ScreenshotObserver
import crypto.CipherState2
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pix_receipt.*
import org.jetbrains.anko.intentFor

/**
 * Implements the receipt view events, the screenshot dialog listener, the screenshot observer
 * listener and the permission listener, so all of those callbacks arrive on this one instance and
 * share timelineItemReceipt.
 */
internal class PixTimelineItemReceiptActivity : BaseCoreActivity(R.layout.activity_pix_receipt, true),
    TimelineReceiptView.ReceiptViewEvents,
    TimelineScreenshotDialog.TimelineScreenshotDialogListener,
    ScreenshotObserver.ScreenshotListener,
    PermissionListener,
    PixTimelineItemReceiptAdobeTracker
{

    // Only its receiptShareEnabled value is read here, and it decides whether shareScreenshot
    // shares the image or opens the disabled-feature screen.
    @Inject
    internal lateinit var viewModelDetail: PixTimeLineItemDetailsViewModel

    // The same injected instance is reused on every detection, which is why onScreenshotDetected
    // checks isAdded before adding it.
    @Inject
    internal lateinit var timelineScreenshotDialog: TimelineScreenshotDialog

    // Copied from the intent in onCreate before scheduleScreenshot reads it; when true, the screen
    // shares itself once without a tap.
    private var shouldCaptureScreenshot = false

    // Set first in onCreate; every bind callback reads it, so touching it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var timelineItemReceipt: PixReceipt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The receipt must be in place before bindReceiptView and before any callback the view
        // makes.
        timelineItemReceipt = getReceiptFromIntent()
        shouldCaptureScreenshot = readFlagFromIntent()

        setupCloseButton()
        setupShareButton()
        scheduleScreenshot()
        setupScreenshotObserver()

        bindReceiptView()
        trackReceiptScreenReturnPix()
        setupReceiptLabel()
    }

    private fun setupReceiptLabel() {
        tvReceiptLabel.setAccessibilityText(getString(R.string.receipt))
        tvReceiptLabel.applyAccessibility(true)
    }

    private fun setupScreenshotObserver() {
        // Handler() binds to the looper of the calling thread, which is the main thread here. The
        // observer object is not kept; it reaches this activity only through the listener and
        // lifecycle it receives.
        ScreenshotObserver(this, lifecycle, Handler())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions : Array<String>, grantResults: IntArray) {
        // Passes this activity as the listener with request code 100, the same code
        // onScreenshotMissed requests with; keep the two in step.
        PermissionUtil.notifyPermissionGranted(requestCode, grantResults, this, 100)
    }

    // Does nothing on resume; all screen state is set up in onCreate.
    override fun onResumeHook() {
    }

    private fun getReceiptFromIntent(): PixReceipt {
        // Rebuilds the extra key with the same length expression and array as newIntent; changing
        // one side alone makes the lookup miss.
        val key = decryptString(
            applicationInfo.targetSdkVersion - 11,
            intArrayOf(
                593695348, 2084804551, -835833368, -1440012552, 22790186, -87550207, -1679082179, 1648732686,
                1659042985, -1624490871, 1328312188, -1423565590
            )
        ).intern()
        // A missing or null extra makes this cast throw, so the activity has to be started from an
        // intent built by newIntent with a non-null receipt.
        return intent.extras?.get(key) as PixReceipt
    }

    private fun readFlagFromIntent(): Boolean {
        // The length comes from the code point at index 9 of the package name, so the name needs
        // at least ten characters, and it must match what newIntent computed.
        val key = decryptString(
            packageName.codePointAt(9) - 84,
            intArrayOf(
                -1657281075, 210383127, 2124763547, -1255898035, -1081500650, 1133979594, 357876534,
                2117582615, -722339719, -1779764276, 310270248, -1495841459
            )
        ).intern()
        // Same rule as the receipt: a missing flag makes the cast to Boolean throw.
        return intent.extras?.get(key) as Boolean
    }


    private fun setupShareButton() {
        // The same shareScreenshot also runs from onShareRequested and from the scheduled capture.
        btShare.onSafeClick { shareScreenshot() }
    }

    private fun setupCloseButton() {
        tvCloseReceipt.setOnClickListener { finish() }
    }

    private fun bindReceiptView() {
        with(receiptView) {
            // Registers this activity first, so the view has a listener for its callbacks before
            // any data is pushed into it.
            setReceiptViewEvents(this@PixTimelineItemReceiptActivity)
            setHeaderInfo(timelineItemReceipt.sourceAccountType)
            setupSourceAccount(timelineItemReceipt.sourceAccountType)
            setupDestinationAccount(timelineItemReceipt.destinationAccountType)
            setupSourceAccountLabels(timelineItemReceipt.sourceAccountType)
            setupDestinationAccountLabels(timelineItemReceipt.destinationAccountType)
            showTransferAmount(timelineItemReceipt.transferAmount)
            showFormattedDate(timelineItemReceipt.formattedDate)
            showTransferDescription(timelineItemReceipt.transferDescription)
            showPixKey(timelineItemReceipt.pixKey)
            // The PIX_REFUND literal also drives bindReceiptStatus and bindReceiptDescription; the
            // three checks must stay in step.
            showStatusLabel(timelineItemReceipt.statusLabel, timelineItemReceipt.transactionType == "PIX_REFUND")
            showEndToEndId(timelineItemReceipt.endToEndId)
            setHasSourceAccountInfo(timelineItemReceipt.sourceAccount)
            setHasDestinationAccountInfo(timelineItemReceipt.destinationAccount)
            setHasSourcePhone(timelineItemReceipt.sourcePhone)
            setHasDestinationPhone(timelineItemReceipt.destinationPhone)
            setHasDestinationCpf(timelineItemReceipt.destinationCpf)
            setHasDestinationPaymentPurpose(timelineItemReceipt.destinationPaymentPurpose)
            setHasSourceCompanyName(timelineItemReceipt.sourceCompanyName)
            setHasDestinationCompanyName(timelineItemReceipt.destinationCompanyName)
            setHasDestinationCnpj(timelineItemReceipt.destinationCnpj)
            setHasSourceCnpj(timelineItemReceipt.sourceCnpj)
            setHasSourceCpf(timelineItemReceipt.sourceCpf)
            setHasTransactionOrigin(timelineItemReceipt.transactionOrigin)
            setHasPixTransactionID(timelineItemReceipt.pixTransactionId)
            setHasPixDetails(timelineItemReceipt.transactionType)
            setHasAvailableReturnAmount(timelineItemReceipt.availableReturnAmount)
            setHasRefundMessage(timelineItemReceipt.refundMessage)
        }
    }

    private fun scheduleScreenshot() {
        if (shouldCaptureScreenshot) {
            // Posting defers the capture to the view's message queue, so it runs after onCreate,
            // including bindReceiptView, has finished. createBitmap rejects a zero width or
            // height.
            viewScreenshot.post {
                shareScreenshot()
            }
        }
    }

    // Draws viewScreenshot into a new bitmap, turns it into a shareable uri and hands it to the
    // system chooser with read access. When sharing is turned off, it goes to the disabled-feature
    // screen instead.
    private fun shareScreenshot() {
        if (viewModelDetail.receiptShareEnabled) {
            // INVISIBLE rather than GONE leaves the layout unchanged while drawing. The button is
            // made visible right after the draw, so it is hidden only while the bitmap is
            // captured.
            hideCloseButton()
            // ARGB_8888 takes four bytes per pixel, so a 1080 by 2000 view needs about 8.6 MB.
            val screenshot = Bitmap.createBitmap(viewScreenshot.width, viewScreenshot.height, Bitmap.Config.ARGB_8888)
                .apply { Canvas(this).apply { viewScreenshot.draw(this) } }
            updateCloseButtonVisibility()

            val uri = screenshot.toShareableUri(this)
            val shareIntent = Intent().apply {
                // The mime type is rebuilt by decryptString in the same way as the extra keys.
                val mimeType = decryptString(
                    applicationInfo.targetSdkVersion - 27,
                    intArrayOf(-493757219, 167905059, 1270157421, -1921262147)
                ).intern()
                action = Intent.ACTION_SEND
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the app picked in the chooser read the uri without holding its own storage
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
        }else
            showDisabledFeature()
    }

    fun showDisabledFeature(shouldFinish: Boolean = true) {
        // Opens DisabledFeatureActivity and, by default, finishes this screen so back navigation
        // does not return here.
        startActivity(intentFor<DisabledFeatureActivity>())
        if (shouldFinish) {
            finish()
        }
    }


    private fun hideCloseButton() {
        tvCloseReceipt.visibility = View.INVISIBLE
    }

    private fun updateCloseButtonVisibility() {
        tvCloseReceipt.visibility = View.VISIBLE
    }

    override fun bindAccountInfo() {
        // accountInfo needs a Context; only the bank name is passed on to the view.
        val account = timelineItemReceipt.accountInfo(this)
        receiptView.showAccountInfo(account.bankName)
    }

    override fun bindSourceAccountInfo() {
        val account = timelineItemReceipt.sourceAccountInfo(this)
        receiptView.showSourceAccountInfo(account.bankName)
    }

    override fun bindReceiptAmount() {
        receiptView.showReceiptAmount(timelineItemReceipt.receiptAmount)
    }

    override fun bindReceiptType() {
        receiptView.showReceiptType(timelineItemReceipt.receiptType)
    }

    override fun bindReceiptStatus() {
        receiptView.showReceiptStatus(timelineItemReceipt.receiptStatus, timelineItemReceipt.transactionType == "PIX_REFUND")
    }

    override fun bindReceiptFooter() {
        receiptView.showReceiptFooter(timelineItemReceipt.receiptFooter)
    }

    override fun bindReceiptMessage() {
        receiptView.showReceiptMessage(timelineItemReceipt.receiptMessage)
    }

    override fun bindReceiptTitle() {
        receiptView.showReceiptTitle(timelineItemReceipt.receiptTitle)
    }

    override fun bindReceiptSubtitle() {
        receiptView.showReceiptSubtitle(timelineItemReceipt.receiptSubtitle)
    }

    override fun bindReceiptDescription() {
        receiptView.showReceiptDescription(timelineItemReceipt.receiptDescription, timelineItemReceipt.transactionType == "PIX_REFUND")
    }

    override fun bindReceiptNote() {
        receiptView.showReceiptNote(timelineItemReceipt.receiptNote)
    }

    override fun bindReceiptValue() {
        receiptView.showReceiptValue(timelineItemReceipt.receiptValue)
    }

    override fun bindReceiptDetails() {
        receiptView.showReceiptDetails(timelineItemReceipt.receiptDetails)
    }

    override fun clearReceiptView() {
        receiptView.clearReceipt()
    }

    override fun bindReceiptCode() {
        receiptView.showReceiptCode(timelineItemReceipt.receiptCode)
    }

    override fun bindReceiptHeader() {
        receiptView.showReceiptHeader(timelineItemReceipt.receiptHeader)
    }

    override fun bindReceiptTime() {
        receiptView.showReceiptTime(timelineItemReceipt.receiptTime)
    }

    override fun bindReceiptDateTime() {
        // Nothing is shown when the receipt has no date-time or when that value does not convert
        // to a UTC calendar.
        val dateTime = timelineItemReceipt.receiptDateTime
        if (dateTime != null) {
            val calendar = dateTime.toCalendar(isUtc = true) ?: return
            // For TYPE_PIX_REFOUND_DEBIT_MED, the ready-made formattedDate is used, although the
            // raw value must still convert to reach this point. Otherwise the day and hour are
            // unpadded, while month, minute and second have two digits: day 5, month 3, hour 9,
            // minute 7, second 3 gives 5/03/<year> (9:07:03).
            val dateTimeFormatter =  if (timelineItemReceipt.sourceAccountType == TimelineReceiptView.SourceAccountType.TYPE_PIX_REFOUND_DEBIT_MED) {
                timelineItemReceipt.formattedDate
            }else {
                "${calendar[Calendar.DAY_OF_MONTH]}/${
                    SimpleDateFormat("MM").format(
                        calendar.time
                    )
                }/${calendar[Calendar.YEAR]} (${calendar[Calendar.HOUR_OF_DAY]}:${String.format("%02d", calendar[Calendar.MINUTE])}:${String.format("%02d", calendar[Calendar.SECOND])})"
            }

            // Despite its name, dateTimeFormatter holds the finished text, not a formatter.
            receiptView.showReceiptDateTime(
                timelineItemReceipt.senderName, timelineItemReceipt.recipientName,
                dateTimeFormatter, timelineItemReceipt.pixTransactionId,
                timelineItemReceipt.authenticationCode
            )
        }
    }

    override fun bindReceiptAvailableAmount() {
        receiptView.showAvailableReturnAmount(timelineItemReceipt.availableReturnAmount)
    }

    override fun bindReceiptRefundMessage() {
        receiptView.showRefundMessage(timelineItemReceipt.refundMessage)
    }

    override fun clearReceiptDetails() {
        receiptView.showDetailTexts("","")
    }

    override fun onShareRequested() {
        // A share request from the receipt view takes the same path as the share button.
        shareScreenshot()
    }

    override fun onScreenshotDetected() {
        // The listener is set on every detection, but the dialog is added only when it is not
        // already attached, so repeated screenshots show it once. localClassName serves as its
        // fragment tag.
        timelineScreenshotDialog.setListener(this)
        timelineScreenshotDialog.let {
            if (!it.isAdded) {
                supportFragmentManager
                    .beginTransaction()
                    .add(it, this.localClassName)
                    .commit()
            }
        }
    }

    override fun onScreenshotMissed() {
        // Asks for storage read permission with code 100, the code onRequestPermissionsResult
        // forwards.
        PermissionUtil.requestPermission(this, 100, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun onPermissionGranted(requestCode: Int) {
        // Once permission is granted, the dialog is shown as if a screenshot had been detected.
        onScreenshotDetected()
    }

    // Holds the intent builder and the string routine that both the writing and reading sides of
    // the intent use.
    companion object {
        /**
         * This screen for [receipt]: the receipt and the "from the timeline" flag under the extras its readers
         * (getReceiptFromIntent, readFlagFromIntent) decode, from the same data and the same context values.
         */
        fun newIntent(context: Context, receipt: PixReceipt?, isFromTimeline: Boolean): Intent =
            Intent(context, PixTimelineItemReceiptActivity::class.java)
                .putExtra(
                    decryptString(
                        context.applicationInfo.targetSdkVersion - 11,
                        intArrayOf(
                            593695348, 2084804551, -835833368, -1440012552, 22790186, -87550207, -1679082179, 1648732686,
                            1659042985, -1624490871, 1328312188, -1423565590
                        )
                    ).intern(),
                    receipt
                )
                .putExtra(
                    decryptString(
                        context.packageName.codePointAt(9) - 84,
                        intArrayOf(
                            -1657281075, 210383127, 2124763547, -1255898035, -1081500650, 1133979594, 357876534,
                            2117582615, -722339719, -1779764276, 310270248, -1495841459
                        )
                    ).intern(),
                    isFromTimeline
                )

        // Round keys for decryptString (placeholder values)
        private val cipherKeys = IntArray(18)

        // Decodes an obfuscated string constant and keeps its first [length] characters
        private fun decryptString(length: Int, data: IntArray): String {
            // The working state lives in shared CipherState2 fields, so the lock keeps concurrent
            // calls from overwriting each other's index and halves.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int yields two chars, high 16 bits first, so 12 ints give 24 chars and 4
                // ints give 8.
                val output = CharArray(data.size shl 1)
                // updateKeys gets a copy, so whatever it does to its array stays within this call
                // and cipherKeys keeps its contents.
                val keys = cipherKeys.clone()
                CipherState2.index = 0
                // Each block takes two ints, with index stepping 0, 2, 4, and so on. The data must
                // therefore have an even size, or data[index + 1] goes out of bounds. A 12-int
                // array runs six blocks.
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    // Joining each pair of chars back into a 32-bit half yields the same ints as
                    // in data.
                    CipherState2.left = (block[0].toInt() shl 16) + block[1].toInt()
                    CipherState2.right = (block[2].toInt() shl 16) + block[3].toInt()
                    CipherState2.updateKeys(keys)
                    // Each of the sixteen rounds XORs left with one key, feeds left through
                    // roundFunction into right, and swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the last round's swap and XORs the halves with keys[16] and keys[17],
                    // so all 18 keys are used.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    // ushr splits each half into two 16-bit chars without sign extension.
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.updateKeys(keys)
                    // A block's four chars go to output positions 2*index through 2*index+3, so
                    // index 2 writes positions 4 to 7.
                    output[CipherState2.index shl 1] = block[0]
                    output[(CipherState2.index shl 1) + 1] = block[1]
                    output[(CipherState2.index shl 1) + 2] = block[2]
                    output[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // length must lie between 0 and the output size, or the String constructor throws;
                // each caller computes it from runtime values.
                return String(output, 0, length)
            }
        }
    }
}
