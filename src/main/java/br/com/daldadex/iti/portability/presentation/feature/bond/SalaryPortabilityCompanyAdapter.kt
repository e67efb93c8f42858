/*
 * Shows employer companies as a radio-button list, but the adapter does not hold the selection
 * itself: the chosen employer id lives in SalaryPortabilityRequestHelper. Binding a row reads that
 * shared id to check the matching radio and fire onItemClick for it. A click fires the callback,
 * stores the new id, and asks RecyclerView to rebind every other row so their radios clear.
 */
package br.com.daldadex.iti.portability.presentation.feature.bond

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.data.SalaryPortabilityRequestHelper
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityCompanyV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDocument
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener

internal class SalaryPortabilityCompanyAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var items: List<SalaryPortabilityCompanyV0>
    private lateinit var onItemClick: (SalaryPortabilityCompanyV0) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_salary_portability_bank_list, parent, false)
        return ViewHolder(view)
    }

    fun bindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ViewHolder, position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Stores the id first, then rebinds the rows before and after the clicked one; the clicked row
     * is left alone because its radio is already checked. With 5 items and position 2, this
     * notifies range (0, 2) and range (3, 2); at the last position the second count is 0.
     */
    fun selectCompany(position: Int, portabilityBank: SalaryPortabilityCompanyV0) {
        SalaryPortabilityRequestHelper.setCompanyId(portabilityBank.employerId)

        when {
            position > 0 -> notifyItemRangeChanged(0, position)
        }

        when {
            position < items.size -> notifyItemRangeChanged(position + 1, items.size - position - 1)
        }
    }

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int = position

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val radioButton: RadioButton = itemView.findViewById(R.id.rbSalaryPortability)

        fun bind(company: SalaryPortabilityCompanyV0, position: Int) {
            with(radioButton) {
                text = context.getString(
                    R.string.salary_portability_bond_info,
                    company.companyName,
                    company.cnpj.formatDocument()
                )

                // When no id is stored yet, the radio's checked state is not changed here.
                SalaryPortabilityRequestHelper.getCompanyId()?.let {
                    when(it) {
                        company.employerId -> {
                            isChecked = true
                            // This runs on every bind of the selected row, so the callback can
                            // fire again on scroll or rebind, not only on click.
                            onItemClick(company)
                        }
                        else -> isChecked = false
                    }
                }

                setOnSafeClickListener {
                    onItemClicked(company, position)
                }
            }
        }

        private fun onItemClicked(v: SalaryPortabilityCompanyV0, position: Int) {
            onItemClick.invoke(v)
            // The callback runs before the new id is stored.
            selectCompany(position, v)
        }
    }
}
