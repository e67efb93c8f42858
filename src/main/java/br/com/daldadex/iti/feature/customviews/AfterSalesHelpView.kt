/*
 * Inflates the help layout into a vertical LinearLayout and lets the caller attach one action to
 * each of its three buttons.
 */
package br.com.daldadex.iti.feature.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.loanAftersales.R

/** The after-sales help sheet's content: FAQ, chat and close. */
class AfterSalesHelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.after_sales_view_help, this)
    }

    fun setOnCloseClick(onClick: () -> Unit) = onClickOf(R.id.btAfterSalesHelpClose, onClick)

    fun setOnFaqClick(onClick: () -> Unit) = onClickOf(R.id.btAfterSalesHelpFaq, onClick)

    fun setOnChatClick(onClick: () -> Unit) = onClickOf(R.id.btAfterSalesHelpChat, onClick)

    /**
     * Looks the button up on every call. A second call on the same id replaces the earlier action,
     * and an id missing from the layout throws here.
     */
    private fun onClickOf(id: Int, onClick: () -> Unit) {
        findViewById<View>(id).setOnClickListener { onClick() }
    }
}
