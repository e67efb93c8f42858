// Synthetic view accessors of layout activity_cancellation_receipt_reasons (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_cancellation_receipt_reasons

import android.app.Activity
import android.widget.Button
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.cancellationreason.CancellationReasonView

val Activity.rlCancellationReceiptReasonsContainers: CancellationReasonView
    get() = findViewById(R.id.rlCancellationReceiptReasonsContainers)

val Activity.btCancellationReceiptOption: Button
    get() = findViewById(R.id.btCancellationReceiptOption)
