/*
 * Backs a RecyclerView list of Institution items. setInstitutions replaces the owned list
 * wholesale, and each bind hands one item plus the three stored listener lambdas to the holder.
 * markSelected and updateSelection change one item's isChecked by id and redraw only that row.
 * Subclasses can supply their own holders and binding through createHolder and bindHolder.
 */
package br.com.daldadex.iti.feature.presentation.consent.institution.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.presentation.consent.institution.viewholder.BaseFinancialInstitutionViewHolder
import kotlin.Pair

internal open class BaseFinancialInstitutionAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are copied in by setInstitutions, so later changes to the caller's list itself do
     * not reach this one.
     */
    private val institutions: MutableList<Institution> by lazy { mutableListOf() }

    /**
     * All three listeners stay null until their setters are called and are passed as they are to
     * every bind.
     */
    private var onInstitutionClick: ((Institution) -> Unit)? = null
    private var onSelected: ((Pair<Int, Institution>) -> Unit)? = null
    private var onDeselected: ((Pair<Int, Institution>) -> Unit)? = null

    override fun getItemCount(): Int = institutions.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = createHolder(parent, viewType)

    open fun createHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseFinancialInstitutionViewHolder =
        BaseFinancialInstitutionViewHolder(parent)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        bindHolder(holder as BaseFinancialInstitutionViewHolder, position)
    }

    open fun bindHolder(
        holder: BaseFinancialInstitutionViewHolder,
        position: Int,
    ) {
        holder.bind(institutions[position], onSelected, onDeselected, onInstitutionClick)
    }

    fun setInstitutions(list: List<Institution>) {
        institutions.clear()
        institutions.addAll(list)
        // Full refresh: every row is rebound because no diff of the old and new lists is computed.
        notifyDataSetChanged()
    }

    fun setOnInstitutionClickListener(listener: ((Institution) -> Unit)?) {
        onInstitutionClick = listener
    }

    fun setOnSelectedListener(listener: ((Pair<Int, Institution>) -> Unit)?) {
        onSelected = listener
    }

    fun setOnDeselectedListener(listener: ((Pair<Int, Institution>) -> Unit)?) {
        onDeselected = listener
    }

    fun markSelected(selectedId: String) {
        // Only the first match is used. For ids [a, b, a], selecting a checks index 0 only.
        val index = institutions.indexOfFirst { it.id == selectedId }

        // An unknown id gives -1, and the call then does nothing.
        if (index >= 0) {
            val item = institutions[index]

            if (selectedId == item.id) {
                item.isChecked = true

                notifyItemChanged(index)
            }
        }
    }

    /**
     * Mirror of markSelected: clears isChecked on the first item with this id and redraws that
     * row.
     */
    fun updateSelection(selectedId: String) {
        val index = institutions.indexOfFirst { it.id == selectedId }

        if (index >= 0) {
            val item = institutions[index]

            if (selectedId == item.id) {
                item.isChecked = false

                notifyItemChanged(index)
            }
        }
    }

}
