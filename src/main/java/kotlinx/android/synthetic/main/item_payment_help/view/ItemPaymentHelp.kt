// Synthetic view accessors of layout item_payment_help (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.item_payment_help.view

import android.view.View
import android.widget.TextView
import com.daldadex.iti.features.payment.R

val View.tvPaymentHelpTitle: TextView
    get() = findViewById(R.id.tvPaymentHelpTitle)

val View.tvPaymentHelpMessage: TextView
    get() = findViewById(R.id.tvPaymentHelpMessage)

val View.ivPaymentHelp: TextView
    get() = findViewById(R.id.ivPaymentHelp)
