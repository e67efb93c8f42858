/*
 * Shows a timeline receipt passed in the intent and shares a picture of its screenshot view.
 * onCreate reads the receipt extra, fills the receipt view through bindReceipt, and wires the
 * close and share buttons. When the share extra is true, it posts onShareRequested to the
 * screenshot view so the share runs after layout has given that view a size. onShareRequested
 * checks the details view model's toggle first, then draws the screenshot view into a bitmap with
 * the close button hidden, and sends the bitmap through a chooser.
 */
package br.com.daldadex.it.features.timeline.receipt

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog
import com.daldadex.iti.core.extensions.toShareableUri
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker
import javax.inject.Inject

/**
 * A timeline item's receipt (the details screens open it with the receipt and whether to share it
 * at once): its lines, and the share of its picture when sharing receipts is on.
 */
class TimelineItemReceiptActivity : BaseActivity(R.layout.activity_timeline_item_receipt, true),
    TimelineScreenshotDialog.TimelineScreenshotDialogListener {

    @Inject
    lateinit var timelineScreenshotDialog: TimelineScreenshotDialog

    @Inject
    lateinit var pixScheduledAdobeTracker: PixScheduledAdobeTracker

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    private lateinit var receipt: TimelineItemReceipt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is missing or of another type. receipt must be set here,
        // before bindReceipt reads it.
        receipt = intent.extras?.get(EXTRA_RECEIPT) as TimelineItemReceipt
        bindReceipt()
        findViewById<View>(R.id.tvCloseReceipt).setOnClickListener { finish() }
        findViewById<View>(R.id.btShare).setOnClickListener { onShareRequested() }
        // Posting waits until the view has been measured. Before layout its width and height are
        // 0, which would give a 1x1 picture.
        if (intent.getBooleanExtra(EXTRA_SHARE, false)) findViewById<View>(R.id.viewScreenshot).post { onShareRequested() }
    }

    private fun bindReceipt() = with(findViewById<TimelineReceiptView>(R.id.receiptView)) {
        showReceiptTitle(receipt.getTitle())
        showReceiptSubtitle(receipt.getCaption())
        showReceiptType(receipt.getCategory())
        showReceiptAmount(receipt.getFormattedAmount())
        showFormattedDate(receipt.getFormattedDate())
        showReceiptStatus(receipt.getStatusLabel(), false)
        showReceiptDescription(receipt.getDescription(), false)
        showReceiptCode(receipt.getReceiptCode())
        showReceiptFooter(receipt.getFooter())
    }

    /** Shares the receipt's picture, or tells that sharing is off. */
    override fun onShareRequested() {
        // When the toggle is off, the disabled-feature screen opens and no picture is taken.
        if (!viewModelDetail.isReceiptShareEnabled()) {
            startActivity(Intent(this, DisabledFeatureActivity::class.java))
            return
        }
        val view = findViewById<View>(R.id.viewScreenshot)
        val close = findViewById<View>(R.id.tvCloseReceipt)
        // The close button is hidden only while drawing, so it stays out of the picture; it is
        // shown again right after.
        close.visibility = View.INVISIBLE
        // maxOf(..., 1) keeps createBitmap from getting a zero size, which it rejects. For
        // example, a 1080x1920 view gives a 1080x1920 ARGB_8888 bitmap of 4 bytes per pixel, about
        // 8.3 million bytes.
        val picture = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
            .apply { view.draw(Canvas(this)) }
        close.visibility = View.VISIBLE
        val share = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, picture.toShareableUri(this))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, getString(R.string.share)))
    }

    companion object {
        /**
         * These are the keys callers use to pass the receipt and the share-at-once flag.
         */
        const val EXTRA_RECEIPT = "receipt"
        const val EXTRA_SHARE = "shareReceipt"
    }
}
