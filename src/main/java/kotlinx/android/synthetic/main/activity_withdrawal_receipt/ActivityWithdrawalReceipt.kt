// Synthetic view accessors of layout activity_withdrawal_receipt (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_withdrawal_receipt

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.textview.TextViewMonetary
import com.daldadex.iti.features.digitalwithdrawal.R

/**
 * tvCloseReceipt, btShare and tvReceiptLabel share their names with the activity_pix_receipt
 * package, but those use the payment module's R, and btShare there is a plain View. The import in
 * use decides which one applies.
 */
val Activity.tvCloseReceipt: TextView
    get() = findViewById(R.id.tvCloseReceipt)

val Activity.btShare: Button
    get() = findViewById(R.id.btShare)

val Activity.tvReceiptLabel: TextView
    get() = findViewById(R.id.tvReceiptLabel)

val Activity.tvWithdrawalDate: TextView
    get() = findViewById(R.id.tvWithdrawalDate)

/**
 * Cast to TextViewMonetary, not to a plain TextView.
 */
val Activity.tvReceiptValue: TextViewMonetary
    get() = findViewById(R.id.tvReceiptValue)

val Activity.tvWithdrawalAccountOwnerName: TextView
    get() = findViewById(R.id.tvWithdrawalAccountOwnerName)

val Activity.tvBranch: TextView
    get() = findViewById(R.id.tvBranch)

val Activity.tvAccountNumber: TextView
    get() = findViewById(R.id.tvAccountNumber)

val Activity.tvWithdrawalReceiptFooter: TextView
    get() = findViewById(R.id.tvWithdrawalReceiptFooter)

/**
 * Returned as ConstraintLayout. Every read repeats the findViewById search over the activity's
 * content.
 */
val Activity.withdrawalReceiptScreenshotView: ConstraintLayout
    get() = findViewById(R.id.withdrawalReceiptScreenshotView)
