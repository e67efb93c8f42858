// Synthetic view accessors of layout activity_digital_withdrawal_success (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_digital_withdrawal_success

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.features.digitalwithdrawal.R

/**
 * Looked up anew on every access; a missing id makes the non-null accessors throw.
 */
val Activity.tvWithdrawnValue: TextView
    get() = findViewById(R.id.tvWithdrawnValue)

/**
 * Unlike the others, this and tvInfoWithdraw are declared nullable, so callers must handle a
 * layout without them.
 */
val Activity.viewSeparator: View?
    get() = findViewById(R.id.viewSeparator)

val Activity.tvInfoWithdraw: TextView?
    get() = findViewById(R.id.tvInfoWithdraw)

val Activity.btDigitalWithdrawalDetails: Button
    get() = findViewById(R.id.btDigitalWithdrawalDetails)

val Activity.tvCloseSuccess: TextView
    get() = findViewById(R.id.tvCloseSuccess)

val Activity.tvSuccessLabel: TextView
    get() = findViewById(R.id.tvSuccessLabel)
