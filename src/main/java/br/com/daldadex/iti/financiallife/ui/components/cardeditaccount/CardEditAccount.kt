/*
 * Fills two text views from an EditAccountVO, the name line and a formatted branch and account
 * line; calling bind again replaces both.
 */
package br.com.daldadex.iti.financiallife.ui.components.cardeditaccount

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.domain.model.vo.EditAccountVO

/** The card of the account being edited: its alias (or the institution's) and agency/account. */
class CardEditAccount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val alias = TextView(context)
    private val agencyAccount = TextView(context)

    init {
        orientation = VERTICAL
        addView(alias)
        addView(agencyAccount)
    }

    fun bind(account: EditAccountVO) {
        // A blank alias, such as "" or "  ", falls back to aliasDefault.
        alias.text = account.alias.ifBlank { account.aliasDefault }
        // Branch and account number are the two format arguments of fl_agency_account, in that
        // order.
        agencyAccount.text = context.getString(R.string.fl_agency_account, account.accountBranch, account.accountNumber)
    }
}
