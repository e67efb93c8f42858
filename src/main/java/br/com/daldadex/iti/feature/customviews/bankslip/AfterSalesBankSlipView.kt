/*
 * Inflates a vertical bank slip layout and fills it with setData. Once setOnCopyListener is
 * called, a tap on the digitable line copies it to the clipboard. The copy reads the views at tap
 * time, so it always holds whatever setData last put there.
 */
package br.com.daldadex.iti.feature.customviews.bankslip

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDate

/**
 * Shows a bank slip: title, value, due date and digitable line. A tap on the digitable line copies
 * it to the clipboard and reports the copy to the copy listener.
 */
class AfterSalesBankSlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title: TextView by lazy { findViewById(R.id.tvBankSlipTitle) }
    private val value: TextView by lazy { findViewById(R.id.tvBankSlipValue) }
    private val expirationDate: TextView by lazy { findViewById(R.id.tvBankSlipExpirationDate) }
    private val digitableLine: TextView by lazy { findViewById(R.id.tvBankSlipDigitableLine) }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.after_sales_view_bank_slip, this)
    }

    fun setData(bankSlipVO: BankSlipVO) {
        // A null title shows as empty. The value and the date go through the core formatting
        // extensions, the date with its source and display patterns.
        title.text = bankSlipVO.title.orEmpty()
        value.text = bankSlipVO.value.formatCurrency()
        expirationDate.text = bankSlipVO.expirationDate.formatDate("yyyy-MM-dd", "dd/MM/yyyy")
        digitableLine.text = bankSlipVO.digitableLine
    }

    fun setOnCopyListener(onCopy: () -> Unit) {
        digitableLine.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip's label is the shown title and its text is the shown digitable line. onCopy
            // runs only after the clip is set.
            clipboard.setPrimaryClip(ClipData.newPlainText(title.text, digitableLine.text))
            onCopy()
        }
    }
}
