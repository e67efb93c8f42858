/*
 * Binds one balance entry to a name text and an ItiBalanceView, choosing what to show by the
 * entry's subtype, and makes the whole card one click target. Both listener fields are nullable,
 * so setListeners must run before a tap for any callback to be delivered; a listener left null
 * just drops its callbacks. Any subtype not listed in bindEntry leaves the views as an earlier
 * bind set them.
 */
package br.com.daldadex.iti.financiallife.ui.components.cardbalanceview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.domain.interfaces.CardBankAccountListeners
import br.com.daldadex.iti.financiallife.domain.interfaces.FinancialLifeAdapterListeners
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryBaseItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDefaultItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryErrorItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryNewItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryStaleItemVO
import com.elrerix.itibalanceview.ItiBalanceView

/**
 * One account's card in the financial life list: its name and balance (hidden when the user hides
 * balances). A tap selects the card; an outdated account asks for an update, an account in error
 * opens its editing.
 */
class CardAccountBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val name = TextView(context)
    private val balance = ItiBalanceView(context)
    private var listeners: CardBankAccountListeners? = null
    private var adapterListeners: FinancialLifeAdapterListeners? = null

    init {
        orientation = VERTICAL
        addView(name)
        addView(balance)
    }

    fun setListeners(listeners: CardBankAccountListeners?, adapterListeners: FinancialLifeAdapterListeners) {
        this.listeners = listeners
        this.adapterListeners = adapterListeners
    }

    /**
     * The click lambda captures entry and position, so a tap reports the values of the latest
     * bind; each bind replaces the previous click listener.
     */
    fun bindEntry(entry: BalanceEntryBaseItemVO, position: Int) {
        // When the alias is blank the title falls back differently by subtype: default and error
        // entries use the entry's name, while stale entries use the settings' aliasDefault, so a
        // stale entry with alias "  " shows aliasDefault.
        when (entry) {
            is BalanceEntryDefaultItemVO -> showBalance(entry.settings.alias.ifBlank { entry.name }, entry.amount, entry.isBalanceHidden)
            is BalanceEntryStaleItemVO -> showBalance(entry.settings.alias.ifBlank { entry.settings.aliasDefault }, entry.amount, entry.isBalanceHidden)
            is BalanceEntryErrorItemVO -> showBalance(entry.settings.alias.ifBlank { entry.name }, entry.amount, entry.isBalanceHidden)
            is BalanceEntryNewItemVO -> {
                name.text = entry.settings.alias.ifBlank { entry.name }
                // New accounts have no balance to show, so the balance view is hidden here;
                // showBalance makes it visible again when the same view is later bound to another
                // entry.
                balance.visibility = GONE
            }
        }
        setOnClickListener {
            // Every tap reports the position first, whatever the subtype; only stale and error
            // entries then reach CardBankAccountListeners, and default and new entries do nothing
            // more.
            adapterListeners?.onPositionClicked(position)
            when (entry) {
                is BalanceEntryStaleItemVO -> listeners?.onStaleItemAction(entry, position)
                is BalanceEntryErrorItemVO -> listeners?.onEditAccount(entry.toEditAccount())
            }
        }
    }

    /**
     * Visibility, color and the hidden state are set on every call, so a rebound card never keeps
     * the previous entry's shown or hidden balance.
     */
    private fun showBalance(title: String, amount: Double, hidden: Boolean) {
        name.text = title
        balance.visibility = VISIBLE
        balance.setBalance(amount)
        balance.setBalanceColor(R.color.fl_c_dark_gray)
        if (hidden) balance.hideBalance() else balance.showBalance()
    }
}
