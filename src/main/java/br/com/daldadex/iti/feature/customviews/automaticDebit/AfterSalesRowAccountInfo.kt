/*
 * Shows a selected account's name and details next to a button for changing account, all inflated
 * from a fixed layout into this ConstraintLayout and filled by bind from an AccountInfoModel. bind
 * writes both texts, then sets the button's enabled state, accessibility label and click callback,
 * and last builds one combined content description for the container holding the texts. Children
 * are found lazily on first use, which only happens after init has inflated the layout. Each bind
 * call replaces the previous click listener, so only the latest model's callback runs.
 */
package br.com.daldadex.iti.feature.customviews.automaticDebit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupButtonAccessibility
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsText

class AfterSalesRowAccountInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val idsTextAccountName: IdsText by lazy {
        findViewById(R.id.idsTextAccountName)
    }
    private val idsTextAccountInfo: IdsText by lazy {
        findViewById(R.id.idsTextAccountInfo)
    }

    private val idsDirectionButton: IdsDirectionButton by lazy {
        findViewById(R.id.idsButtonChangeAccount)
    }

    private val accountTextConstraintLayout: ConstraintLayout by lazy {
        findViewById(R.id.accountTextConstraintLayout)
    }

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.after_sales_view_row_account_info, this, true)
    }

    fun bind(model: AccountInfoModel) {
        setAccountName(model.accountName)
        setAccountInfo(model.accountInfo)
        configureChangeButton(model.isChangeAccountEnabled, model.actionButtonChangeAccount)
        setSelectedAccountDescription(model.accountName, model.accountInfo)
    }

    private fun setAccountName(accountName: String) {
        idsTextAccountName.text = accountName
    }

    private fun setAccountInfo(accountInfo: String) {
        idsTextAccountInfo.text = accountInfo
    }

    private fun configureChangeButton(enable: Boolean, actionButtonChangeAccount: () -> Unit) {
        idsDirectionButton.setupButtonAccessibility()
        idsDirectionButton.contentDescription =
            getString(R.string.after_sales_automatic_debit_btn_text_change_account_acs)
        // The click listener below is attached whatever this flag is.
        idsDirectionButton.isEnabled = enable

        idsDirectionButton.setOnClickListener {
            actionButtonChangeAccount.invoke()
        }
    }

    private fun setSelectedAccountDescription(accountName: String, accountInfo: String) {
        // The format string receives three arguments in order: the selected-account title, then
        // the account name, then the account info, formatted with the default locale.
        accountTextConstraintLayout.contentDescription = String.format(
            getString(R.string.after_sales_automatic_debit_account_selected_content_description),
            getString(R.string.after_sales_automatic_debit_account_selected_title),
            accountName,
            accountInfo
        )
    }

    /**
     * isChangeAccountEnabled only drives the button's enabled flag; actionButtonChangeAccount is
     * called with no arguments on each click the button's listener receives.
     */
    data class AccountInfoModel(
        val accountName: String,
        val accountInfo: String,
        val isChangeAccountEnabled: Boolean,
        val actionButtonChangeAccount: () -> Unit
    )
}
