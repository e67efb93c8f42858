// Synthetic view accessors of layout view_timeline_details_bankslip (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.view_timeline_details_bankslip.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R

/**
 * These View extensions search the receiver's subtree on every read. Four names repeat ones in
 * view_timeline_details: the transaction label, the transaction date and both footer buttons. A
 * caller should import them from only one of the two packages.
 */
val View.tvTimelineDetailTransactionLabel: TextView
    get() = findViewById(R.id.tvTimelineDetailTransactionLabel)

val View.tvTimelineDetailTransactionDate: TextView
    get() = findViewById(R.id.tvTimelineDetailTransactionDate)

/**
 * Returned as LinearLayout. Each of the four LinearLayout accessors here repeats its own lookup.
 */
val View.layoutTimelineDetailsBankslipInfo: LinearLayout
    get() = findViewById(R.id.layoutTimelineDetailsBankslipInfo)

val View.layoutValue: LinearLayout
    get() = findViewById(R.id.layoutValue)

val View.tvBankslipValueLabel: TextView
    get() = findViewById(R.id.tvBankslipValueLabel)

val View.tvBankslipValue: TextView
    get() = findViewById(R.id.tvBankslipValue)

val View.layoutDueDate: LinearLayout
    get() = findViewById(R.id.layoutDueDate)

val View.tvBankslipDueDateLabel: TextView
    get() = findViewById(R.id.tvBankslipDueDateLabel)

val View.tvBankslipDueDate: TextView
    get() = findViewById(R.id.tvBankslipDueDate)

val View.layoutBankslipBarcode: LinearLayout
    get() = findViewById(R.id.layoutBankslipBarcode)

/**
 * The only ImageView here, and the found view is cast to ImageView on each read.
 */
val View.ivBankslipBarcode: ImageView
    get() = findViewById(R.id.ivBankslipBarcode)

val View.tvBankslipCode: TextView
    get() = findViewById(R.id.tvBankslipCode)

/**
 * Typed as Button, matching the accessor of the same name in view_timeline_details.
 */
val View.btTimelineDetailsFirst: Button
    get() = findViewById(R.id.btTimelineDetailsFirst)

val View.btTimelineDetailsSecond: Button
    get() = findViewById(R.id.btTimelineDetailsSecond)
