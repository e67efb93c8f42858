/*
 * Backs the CNAE recycler view and its search. setItems stores the full list both as dataSet, the
 * rows shown, and as dataSetBkp, the unfiltered source. The Filter searches dataSetBkp off the
 * main thread and publishes the matches into dataSet, so clearing the query brings every row back.
 * noResults is written during filtering and read by the screen after completion. View holders
 * render each code and description and report taps through the listener.
 */
package com.daldadex.iti.features.onboarding.pj.cnae

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAdapterListener
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeVO
import com.daldadex.iti.core.extensions.normalizeCode
import com.daldadex.iti.core.extensions.normalizeText
import com.daldadex.iti.features.onboarding.R
import java.util.Locale

class OnboardCNAEListAdapter(private val cnaeListener: OnboardCNAEListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), SearchFilterAdapterListener {
    /**
     * Rows currently displayed; replaced on each filter pass and by setItems.
     */
    private var dataSet: List<CnaeVO> = listOf()
    /**
     * Unfiltered list from setItems; every search runs against it, so an empty query restores all
     * rows.
     */
    private var dataSetBkp: List<CnaeVO> = listOf()
    /**
     * Written in performFiltering on the filter's worker thread and read by the activity once
     * filtering completes.
     */
    private var noResults: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createCnaeViewHolder(parent, viewType)
    }

    /**
     * viewType is not used, so every row inflates the same item layout.
     */
    fun createCnaeViewHolder(parent: ViewGroup, viewType: Int): CNAEViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cnae_list, parent, false)
        return CNAEViewHolder(view, cnaeListener)
    }

    fun isNoResults(): Boolean {
        return noResults
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CNAEViewHolder.
        bindCnaeViewHolder(holder as CNAEViewHolder, position)
    }

    fun bindCnaeViewHolder(holder: CNAEViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    fun setItems(listItems: List<CnaeVO>) {
        dataSet = listItems
        dataSetBkp = listItems
        notifyDataSetChanged()
    }

    // Matches the description (plain or normalized, case-insensitive) or the code (plain or normalized)
    private fun filterItems(searchString: String): List<CnaeVO> {
        // Any one of the four checks keeps the item; for example, query "47" keeps an item whose
        // code contains "47" even if its description does not.
        val itensFiltrados: ArrayList<CnaeVO> = arrayListOf()

        for (item in dataSetBkp) {
            // Both sides are lowercased with the device locale, so description matching ignores
            // case.
            val isSubstringWithAccent =
                item.description.normalizeText().lowercase(Locale.getDefault())
                    .contains(searchString.lowercase(Locale.getDefault()))
            val isSubstringWithoutAccent =
                item.description.lowercase(Locale.getDefault())
                    .contains(searchString.lowercase(Locale.getDefault()))
            // Code checks use the query as typed, without lowercasing or normalizing it.
            val isDigitsRemainingDescription =
                item.cnae.contains(searchString)
            val isDigitsRemainingValue =
                item.cnae.normalizeCode().contains(searchString)

            if (isSubstringWithoutAccent || isDigitsRemainingDescription || isDigitsRemainingValue || isSubstringWithAccent) {
                itensFiltrados.add(item)
            }
        }
        return itensFiltrados
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val searchString: String = constraint.toString()

                val results = FilterResults()
                // An empty query shows the whole backup list, so noResults is true only when
                // nothing has been loaded.
                if (searchString.isNotEmpty()) {
                    results.values = filterItems(searchString)
                    noResults = (results.values as List<*>).isEmpty()
                } else {
                    results.values = dataSetBkp
                    noResults = dataSetBkp.isEmpty()
                }
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Results that fail the MutableList check, including null, leave dataSet and the
                // display unchanged.
                if (filterResults?.values is MutableList<*>) {
                    dataSet = filterResults.values as MutableList<CnaeVO>
                    notifyDataSetChanged()
                }
            }
        }
    }

    class CNAEViewHolder(private val view: View, private val listener: OnboardCNAEListListener) :
        RecyclerView.ViewHolder(view) {
        private lateinit var codeView: TextView

        /**
         * Views are looked up on every bind, and the row is set clickable here because a recycled
         * holder may still carry the disabled state from an earlier tap.
         */
        fun bind(item: CnaeVO) {
            view.findViewById<TextView>(R.id.tvCnaeDescription).text =
                item.description.uppercase(Locale.getDefault())
            view.findViewById<ConstraintLayout>(R.id.clCnaeFullItem).apply {
                isClickable = true
                contentDescription =
                    String.format(
                        resources.getString(R.string.acs_cnae_list_item_description),
                        item.cnae,
                        item.description
                    )
                setOnClickListener {
                    // The code must be digits only, since toInt throws NumberFormatException
                    // otherwise.
                    listener.onCnaeSelected(item.cnae.toInt())
                    announceForAccessibility(
                        resources.getString(
                            R.string.acs_occupation_item_selected,
                            item.description
                        )
                    )
                    // Disabling the row after a tap blocks repeated selection until the holder is
                    // bound again.
                    it.isClickable = false
                }
            }
            codeView = view.findViewById(R.id.tvCnaeCode)
            codeView.contentDescription =
                String.format(
                    codeView.resources.getString(
                        R.string.acs_cnae_list_item_code
                    ), item.cnae
                )
            codeView.text = item.cnae
        }
    }
}
