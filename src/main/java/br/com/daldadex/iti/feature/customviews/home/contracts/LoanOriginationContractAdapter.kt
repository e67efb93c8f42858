/*
 * Feeds a RecyclerView of contract cards. setContracts replaces the adapter's own list and redraws
 * it, each holder binds one ContractsData into a LoanOriginationCardTitleSubtitle, and taps go to
 * the ContractListener. The formatted value becomes the card title and the status string its
 * subtitle.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.home.contracts.LoanOriginationContractComponent.ContractsData
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary

class LoanOriginationContractAdapter(
    private val listener: ContractListener,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setContracts copies the elements in, so later changes to the caller's list are not seen
     * until the next call.
     */
    private val contracts = ArrayList<ContractsData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.loan_origination_contract_item_layout, parent, false)
        return ViewHolder(view, listener)
    }

    override fun getItemCount() = contracts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        val holderViewType = holder as ViewHolder
        holderViewType.bind(contracts[position], context)
    }

    fun setContracts(loanOriginationContract: List<ContractsData>) {
        contracts.clear()
        contracts.addAll(loanOriginationContract)
        // Redraws every row, since the whole list is replaced without computing differences.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View,
                           private val listener: ContractListener): RecyclerView.ViewHolder(itemView) {
        private val subtitleView: LoanOriginationCardTitleSubtitle = itemView.findViewById(R.id.cardContractItem)

        fun bind(item: ContractsData, context: Context) {
            val value = item.value.formatValueToMonetary()
            subtitleView.bind(
                LoanOriginationCardTitleSubtitle.Model(
                    title = value,
                    subtitle = item.status
                )
            )

            // Set on every bind so a recycled holder reports the item it currently shows, not an
            // earlier one.
            subtitleView.setOnClickListener { onItemClicked(this, item, it) }
        }

        private fun onItemClicked(holder: ViewHolder, item: ContractsData, view: View){
            holder.listener.onContractSelected(item)
        }

    }

    interface ContractListener {
        fun onContractSelected(contract: ContractsData)
    }
}
