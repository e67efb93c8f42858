/*
 * Shows a list of monthly income entries in a RecyclerView, with one inflated row for each item in
 * the list passed in. The adapter inflates each row. Each ViewHolder looks up its four views once
 * and fills them in bind with the month's formatted amounts. The tax info icon in every row sends
 * an analytics event through the shared tracker and then runs the shared callback. Every row
 * therefore triggers the same action, whichever month was tapped.
 */
package br.com.daldadex.iti.rentability.presentation.features.hub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.analytics.RentabilityModalAnalytics
import br.com.daldadex.iti.rentability.domain.vo.MonthlyIncomesItemVO
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener

import com.elrerix.core.extensions.setupAccessibility
import com.elrerix.ititextviewicon.ItiTextViewIcon

internal class HubRentabilityMonthlyAdapter(
    private val tracker: ItauAnalytics,
    private val monthlyIncomeList: List<MonthlyIncomesItemVO>,
    private val call: () -> Unit
) : RecyclerView.Adapter<HubRentabilityMonthlyAdapter.ViewHolder>() {

    /**
     * Declared inner so the click handler can reach the adapter's tracker and call properties.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val taxText: TextView = itemView.findViewById(R.id.rentability_txt_tax)
        private val totalText: TextView = itemView.findViewById(R.id.rentability_txt_total)
        private val yieldText: TextView = itemView.findViewById(R.id.rentability_txt_yield)
        private val taxInfoIcon: ItiTextViewIcon = itemView.findViewById(R.id.rentability_ing_tax_info)

        /**
         * Runs for every position RecyclerView binds. Taxes get a "- " prefix and the credited
         * amount gets "+ ", while the gross amount is shown with no sign.
         */
        fun bind(month: MonthlyIncomesItemVO) {
            taxText.text = "- " + month.taxesAmount.formatCurrency()
            totalText.text = "+ " + month.creditedAmount.formatCurrency()
            yieldText.text = month.grossAmount.formatCurrency()
            taxInfoIcon.apply {
                setupAccessibility(
                    contentDescription = itemView.getString(R.string.rentability_accessibility_info_button),
                    className = "android.widget.Button"
                )

                setOnSafeClickListener {
                    tracker.track(RentabilityModalAnalytics.getCloseTaxAction())
                    call.invoke()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hub_rentability_monthly_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(monthlyIncomeList[position])
    }

    override fun getItemCount(): Int = monthlyIncomeList.size
}
