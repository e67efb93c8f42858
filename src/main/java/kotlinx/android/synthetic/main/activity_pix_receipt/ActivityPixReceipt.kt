// Synthetic view accessors of layout activity_pix_receipt (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_pix_receipt

import android.app.Activity
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.features.payment.R

/**
 * Each accessor here runs findViewById on the activity at every read and keeps nothing, so it only
 * finds its view after a layout holding that id has been set as content.
 */
val Activity.receiptView: TimelineReceiptView
    get() = findViewById(R.id.receiptView)

val Activity.viewScreenshot: View
    get() = findViewById(R.id.viewScreenshot)

val Activity.tvCloseReceipt: TextView
    get() = findViewById(R.id.tvCloseReceipt)

val Activity.tvReceiptLabel: TextView
    get() = findViewById(R.id.tvReceiptLabel)

/**
 * Declared as plain View, so only View methods are reachable without a further cast.
 */
val Activity.btShare: View
    get() = findViewById(R.id.btShare)
