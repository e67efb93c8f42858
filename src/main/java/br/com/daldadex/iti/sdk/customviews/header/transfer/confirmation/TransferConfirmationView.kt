package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R

/** The header of a transfer's confirmation: who receives it and the value (as its [HeaderTransferTypeState] gives them). */
class TransferConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvName: TextView
    private val tvValue: TextView

    /** The state the header shows (none before [setHeader]). */
    var header: HeaderTransferTypeState? = null
        private set

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_transfer_confirmation_header, this, true)
        tvName = findViewById(R.id.tvTransferConfirmationHeaderName)
        tvValue = findViewById(R.id.tvTransferConfirmationHeaderValue)
    }

    fun configure(func: TransferConfirmationView.() -> Unit): TransferConfirmationView {
        func()
        return this
    }

    fun setHeader(state: HeaderTransferTypeState) {
        header = state
        tvName.text = state.receiverName.orEmpty()
        tvValue.text = state.receiverValue
    }
}
