// Synthetic view accessors of layout activity_payment_help (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_payment_help

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.payment.R

val Activity.rvPaymentHelp: RecyclerView
    get() = findViewById(R.id.rvPaymentHelp)

val Activity.btClose: View
    get() = findViewById(R.id.btClose)

val Activity.tvPaymentHelpTitle: TextView
    get() = findViewById(R.id.tvPaymentHelpTitle)
