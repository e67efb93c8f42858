/*
 * Inflates a layout holding one send button whose label shows how many contacts are selected, and
 * forwards its clicks to a SplitScreenListener. Callers assign listener and call
 * setQuantityContactsSelect whenever the count changes.
 */
package br.com.daldadex.iti.sdk.customviews.batchrequestpayment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatContactsCount

class SplitScreenBatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * While this is null, button clicks do nothing.
     */
    var listener: SplitScreenListener? = null

    /**
     * Lazy, so the lookup runs only after init has inflated the layout.
     */
    private val sendBatchButton: Button by lazy {
        findViewById<View>(R.id.btSendBatch) as Button
    }

    init {
        // With attachToRoot set to true, the inflated children are added directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.split_screen_batch_view, this, true)
        setupClickListener()
    }

    private fun setupClickListener() {
        findViewById<Button>(R.id.btSendBatch).setOnClickListener {
            listener?.onSendBatch()
        }
    }

    fun setQuantityContactsSelect(quantityContacts: Int, isSplit: Boolean = false) {
        // Both branches pass the same zero string and differ only in which plurals resource is
        // used, with the split variant chosen when isSplit is true.
        sendBatchButton.text = when (isSplit) {
            false -> formatContactsCount(
                quantity = quantityContacts,
                context = context,
                zeroPluralsId = R.string.zero_contact_request_payment,
                quantityPluralsId = R.plurals.contacts_request_payment
            )
            else -> formatContactsCount(
                quantity = quantityContacts,
                context = context,
                zeroPluralsId = R.string.zero_contact_request_payment,
                quantityPluralsId = R.plurals.contacts_request_payment_split
            )
        }
    }

    /**
     * onSendBatch is called once for each click on btSendBatch.
     */
    interface SplitScreenListener {
        fun onSendBatch()
    }
}
