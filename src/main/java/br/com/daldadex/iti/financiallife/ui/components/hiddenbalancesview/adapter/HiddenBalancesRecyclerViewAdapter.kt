/*
 * Shows hidden balance entries as a list in which each row has an institution logo, an alias and
 * an accessible clickable container that reports clicks to an optional listener.
 * replaceHiddenBalances swaps the whole data set and redraws it. onBindViewHolder then hands each
 * entry, with the listener held at that moment, to the holder's bind. Because bind captures the
 * listener in its click lambda, set listeners before loading data, or rows already bound keep the
 * old listener until they are rebound.
 */
package br.com.daldadex.iti.financiallife.ui.components.hiddenbalancesview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.domain.interfaces.HiddenBalancesListeners
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryHiddenItemVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.elrerix.core.extensions.debouncedSetOnClickListener
import com.elrerix.core.extensions.setAccessibilityContent
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutions

class HiddenBalancesRecyclerViewAdapter :
    RecyclerView.Adapter<HiddenBalancesRecyclerViewAdapter.HiddenBalancesViewHolder>() {

    /**
     * Owned by the adapter: replaceHiddenBalances copies entries into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val hiddenBalances: MutableList<BalanceEntryHiddenItemVO> = mutableListOf()

    /**
     * While null, row clicks do nothing because of the safe call in bind.
     */
    private var listeners: HiddenBalancesListeners? = null

    override fun onBindViewHolder(holder: HiddenBalancesViewHolder, position: Int) {
        holder.bind(hiddenBalances[position], listeners)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiddenBalancesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(br.com.daldadex.iti.financiallife.R.layout.fl_item_hidden_balance, parent, false)

        return HiddenBalancesViewHolder(view)
    }

    override fun getItemCount(): Int = hiddenBalances.size

    fun replaceHiddenBalances(hiddenBalancesList: List<BalanceEntryHiddenItemVO>) {
        // An empty list clears the rows, and notifyDataSetChanged then redraws every row with no
        // diffing.
        hiddenBalances.clear()
        hiddenBalances.addAll(hiddenBalancesList)
        notifyDataSetChanged()
    }

    /**
     * Only rows bound after this call see the new value.
     */
    fun setListeners(listeners: HiddenBalancesListeners?) {
        this.listeners = listeners
    }

    class HiddenBalancesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each lookup runs once per inflated row and is reused when the holder is recycled.
         */
        private val institutionLogo: ItiLogoTypeInstitutions by lazy {
            itemView.findViewById(R.id.fl_institution_logo)
        }

        private val institutionAlias: TextView by lazy {
            itemView.findViewById(R.id.fl_institution_alias)
        }

        private val hiddenBalancesLlAccessible: LinearLayout by lazy {
            itemView.findViewById(R.id.fl_hidden_balances_ll_accessible)
        }

        fun bind(hiddenBalance: BalanceEntryHiddenItemVO, listeners: HiddenBalancesListeners?) {
            institutionLogo.setupLogoInstitutions(
                ItiLogoInstitutionsState.ItiLogoInstitutionWithInternalId(
                    hiddenBalance.internalId
                )
            )
            // Falls back to the default alias when no custom alias is set
            val alias = hiddenBalance.settings.alias.takeIf {
                // A whitespace-only alias such as "  " also counts as missing and falls back to
                // aliasDefault.
                !it.isNullOrBlank()
            } ?: hiddenBalance.settings.aliasDefault
            institutionAlias.text = alias

            hiddenBalancesLlAccessible.apply {
                // Reads the row as a button, using the same alias that is shown on screen.
                setAccessibilityContent(
                    className = "android.widget.Button",
                    contentDescription = getString(
                        R.string.fl_component_hidden_balance_item_view_accessible,
                        alias
                    )
                )

                // Forwards the entry bound at this time, so a recycled row reports its newest
                // item.
                debouncedSetOnClickListener {
                    listeners?.onHiddenItemClick(hiddenBalance)
                }
            }
        }
    }
}
