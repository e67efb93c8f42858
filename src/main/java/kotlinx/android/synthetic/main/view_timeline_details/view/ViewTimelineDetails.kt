// Synthetic view accessors of layout view_timeline_details (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.view_timeline_details.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.CircleViewIcon
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineCardPaymentView
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineTransactionHistoryView
import br.com.daldadex.iti.sdk.customviews.timeline.summary.TimelineSummaryView

/**
 * Every accessor here is an extension on View that searches the receiver and its descendants by id
 * each time it is read. Call it on the inflated view_timeline_details view or on a parent of it.
 * If the id occurs more than once in that subtree, the first match found is returned.
 */
val View.layoutTimelineDetailsHeader: LinearLayout
    get() = findViewById(R.id.layoutTimelineDetailsHeader)

/**
 * The judicial block package has a Fragment extension with the same name. Because the receivers
 * differ, the receiver type at the call site picks between them when both are imported.
 */
val View.tviTimelineDetailIcon: TextViewIcon
    get() = findViewById(R.id.tviTimelineDetailIcon)

/**
 * tvTimelineDetailTransactionLabel, tvTimelineDetailTransactionDate, btTimelineDetailsFirst and
 * btTimelineDetailsSecond are also declared on View in view_timeline_details_bankslip. Importing
 * both packages by name makes those reads ambiguous.
 */
val View.tvTimelineDetailTransactionLabel: TextView
    get() = findViewById(R.id.tvTimelineDetailTransactionLabel)

val View.tvTimelineDetailTransactionDate: TextView
    get() = findViewById(R.id.tvTimelineDetailTransactionDate)

val View.tvTimelineDetailValuePayment: TextView
    get() = findViewById(R.id.tvTimelineDetailValuePayment)

val View.tvTimelineDetailValue: TextView
    get() = findViewById(R.id.tvTimelineDetailValue)

/**
 * A ConstraintLayout Group: setting its visibility applies to each view it references.
 */
val View.paymentValueGroup: Group
    get() = findViewById(R.id.paymentValueGroup)

/**
 * Cast to the custom TimelineSummaryView, not to ConstraintLayout.
 */
val View.clTimelineSummary: TimelineSummaryView
    get() = findViewById(R.id.clTimelineSummary)

val View.tvTimelineInstallmentDetailValue: TextView
    get() = findViewById(R.id.tvTimelineInstallmentDetailValue)

val View.viewTimelineDetailUserInitials: LinearLayout
    get() = findViewById(R.id.viewTimelineDetailUserInitials)

/**
 * Cast to CircleViewIcon, so a view of another class under ivIcon makes the cast fail on read.
 */
val View.ivIcon: CircleViewIcon
    get() = findViewById(R.id.ivIcon)

val View.tvTimelineDetailClientName: TextView
    get() = findViewById(R.id.tvTimelineDetailClientName)

val View.tvTimelineDetailClientPhone: TextView
    get() = findViewById(R.id.tvTimelineDetailClientPhone)

val View.tvTimelineDetailCompanyName: TextView
    get() = findViewById(R.id.tvTimelineDetailCompanyName)

/**
 * A Group whose visibility setting reaches every view it references.
 */
val View.groupTimelineDetailAccountInfo: Group
    get() = findViewById(R.id.groupTimelineDetailAccountInfo)

val View.tvTimelineDetailBankName: TextView
    get() = findViewById(R.id.tvTimelineDetailBankName)

val View.tvTimelineDetailCcAccountInfo: TextView
    get() = findViewById(R.id.tvTimelineDetailCcAccountInfo)

/**
 * The second TextViewIcon in this layout, besides tviTimelineDetailIcon.
 */
val View.tvTimelineDetailTransactionOriginIcon: TextViewIcon
    get() = findViewById(R.id.tvTimelineDetailTransactionOriginIcon)

val View.tvTimelineDetailTransactionOrigin: TextView
    get() = findViewById(R.id.tvTimelineDetailTransactionOrigin)

val View.tvTimelineDetailsGenericInfo: TextView
    get() = findViewById(R.id.tvTimelineDetailsGenericInfo)

val View.tvTimelineDetailDescription: TextView
    get() = findViewById(R.id.tvTimelineDetailDescription)

/**
 * Returned as FrameLayout. The accessor name keeps the exact spelling of its id.
 */
val View.flTimelineDetailCollorDescription: FrameLayout
    get() = findViewById(R.id.flTimelineDetailCollorDescription)

val View.tvTimelineDetailColorDescription: TextView
    get() = findViewById(R.id.tvTimelineDetailColorDescription)

val View.tvTimelineDetailCellPhoneRecharge: TextView
    get() = findViewById(R.id.tvTimelineDetailCellPhoneRecharge)

val View.tvTimelineProvider: TextView
    get() = findViewById(R.id.tvTimelineProvider)

val View.tvTimelineDetailNotice: TextView
    get() = findViewById(R.id.tvTimelineDetailNotice)

val View.llBarcodeInfos: LinearLayout
    get() = findViewById(R.id.llBarcodeInfos)

val View.tvTimelineDetailBarcodeTitle: TextView
    get() = findViewById(R.id.tvTimelineDetailBarcodeTitle)

val View.tvTimelineDetailBarcode: TextView
    get() = findViewById(R.id.tvTimelineDetailBarcode)

/**
 * The only plain ImageView accessor in this layout.
 */
val View.ivTimelineDetailsImage: ImageView
    get() = findViewById(R.id.ivTimelineDetailsImage)

/**
 * Cast to TimelineCardPaymentView, one of three custom view types read here from the sdk's
 * timeline packages.
 */
val View.detailCardPayment: TimelineCardPaymentView
    get() = findViewById(R.id.detailCardPayment)

val View.viewTimelineDetailsTransferTax: LinearLayout
    get() = findViewById(R.id.viewTimelineDetailsTransferTax)

/**
 * This Group and the two Groups after it are independent. Setting visibility on one reaches only
 * the views it references.
 */
val View.groupTransferTax: Group
    get() = findViewById(R.id.groupTransferTax)

val View.tvTransferTaxLabel: TextView
    get() = findViewById(R.id.tvTransferTaxLabel)

val View.tvTransferTaxValue: TextView
    get() = findViewById(R.id.tvTransferTaxValue)

val View.groupTransferTaxDiscounted: Group
    get() = findViewById(R.id.groupTransferTaxDiscounted)

val View.tvTransferTaxDiscountedValueLabel: TextView
    get() = findViewById(R.id.tvTransferTaxDiscountedValueLabel)

val View.tvTransferTaxDiscountedValueValue: TextView
    get() = findViewById(R.id.tvTransferTaxDiscountedValueValue)

val View.groupTransferTaxTotalReceived: Group
    get() = findViewById(R.id.groupTransferTaxTotalReceived)

val View.tvTransferTaxTotalReceivedLabel: TextView
    get() = findViewById(R.id.tvTransferTaxTotalReceivedLabel)

val View.tvTransferTaxTotalReceivedValue: TextView
    get() = findViewById(R.id.tvTransferTaxTotalReceivedValue)

val View.viewTimelineDetailsSispagMessage: LinearLayout
    get() = findViewById(R.id.viewTimelineDetailsSispagMessage)

val View.tvSispagErrorMessage: TextView
    get() = findViewById(R.id.tvSispagErrorMessage)

/**
 * Cast to TimelineTransactionHistoryView on each read.
 */
val View.viewTimelineDetailsBodyHistoryInfo: TimelineTransactionHistoryView
    get() = findViewById(R.id.viewTimelineDetailsBodyHistoryInfo)

val View.tvShareBill: TextView
    get() = findViewById(R.id.tvShareBill)

/**
 * Like every accessor here, the two buttons below are searched from the receiver passed in, not
 * from this container.
 */
val View.layoutTimelineDetailsFooter: LinearLayout
    get() = findViewById(R.id.layoutTimelineDetailsFooter)

/**
 * Button-typed, so reading it casts the found view to Button.
 */
val View.btTimelineDetailsFirst: Button
    get() = findViewById(R.id.btTimelineDetailsFirst)

val View.btTimelineDetailsSecond: Button
    get() = findViewById(R.id.btTimelineDetailsSecond)
