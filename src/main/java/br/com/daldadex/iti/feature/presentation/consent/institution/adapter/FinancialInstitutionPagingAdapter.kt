/*
 * Shows a paged list of institutions whose checked state can also be set from outside the list.
 * Paging supplies the items, and DiffUtil matches them by id and compares their contents by
 * equality. Each bound row is recorded in selectedInstitutions in the order it was first bound.
 * checkInstitution and uncheckInstitution store the requested state in institutionsById, then flip
 * the item at the matching position and redraw it. When that id is next bound, onBind copies the
 * stored state onto the row and drops the entry.
 */
package br.com.daldadex.iti.feature.presentation.consent.institution.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.presentation.consent.institution.viewholder.BaseFinancialInstitutionViewHolder

class FinancialInstitutionPagingAdapter : PagingDataAdapter<Institution, RecyclerView.ViewHolder>(FINANCIAL_COMPARATOR) {

    companion object {
        private val FINANCIAL_COMPARATOR = object : DiffUtil.ItemCallback<Institution>() {
            override fun areContentsTheSame(oldItem: Institution, newItem: Institution) = haveSameContent(oldItem, newItem)
            override fun areItemsTheSame(oldItem: Institution, newItem: Institution) = haveSameId(oldItem, newItem)

            fun haveSameId(oldItem: Institution, newItem: Institution) = oldItem.id == newItem.id

            fun haveSameContent(oldItem: Institution, newItem: Institution) = oldItem == newItem
        }
    }

    /**
     * Used when getItem returns null, as Paging does for placeholder positions not yet loaded, so
     * bind always gets a non-null Institution.
     */
    private val emptyInstitution = Institution(id = "", name = "", isChecked = false, isParticipating = true)
    /**
     * Pending checked states keyed by id, used up by onBind the next time that id is bound.
     */
    private val institutionsById = HashMap<String, Institution>()
    private val selectedInstitutions: MutableSet<Institution> = LinkedHashSet()
    private var onInstitutionCheckEvent: (Pair<Int, Institution>) -> Unit = {}
    private var onInstitutionUncheckEvent: (Pair<Int, Institution>) -> Unit = {}
    private var onInstitutionDropDownEvent: (Institution) -> Unit = {}

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * position it was made for.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createItemViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindItemViewHolder(holder as FinancialInstitutionViewHolder, position)

    fun createItemViewHolder(parent: ViewGroup, viewType: Int) = FinancialInstitutionViewHolder(parent)

    fun bindItemViewHolder(holder: FinancialInstitutionViewHolder, position: Int) {
        // The holder gets the lambdas current at bind time, so a listener set later reaches a row
        // only after it is bound again.
        holder.bind(getItem(position) ?: emptyInstitution, onInstitutionCheckEvent, onInstitutionUncheckEvent, onInstitutionDropDownEvent)
    }

    fun setOnInstitutionDropDown(onClick: (Institution) -> Unit) {
        onInstitutionDropDownEvent = onClick
    }

    fun setOnInstitutionCheck(onCheck: (Pair<Int, Institution>) -> Unit) {
        onInstitutionCheckEvent = onCheck
    }

    fun setOnInstitutionUncheck(onUncheck: (Pair<Int, Institution>) -> Unit) {
        onInstitutionUncheckEvent = onUncheck
    }

    fun checkInstitution(institution: Institution) {
        cacheInstitution(institution)
        // The index in the set of bound rows is used as an adapter position; the id check in
        // takeIf makes the call a no-op when a different institution sits there.
        val index = selectedInstitutions.indexOfFirst { it.id == institution.id }
        if (index >= 0) {
            getItem(index)?.takeIf { institution.id == it.id }?.apply {
                isChecked = true
                notifyItemChanged(index)
            }
        }
    }

    fun uncheckInstitution(institution: Institution) {
        cacheInstitution(institution)
        val index = selectedInstitutions.indexOfFirst { it.id == institution.id }
        if (index >= 0) {
            getItem(index)?.takeIf { institution.id == it.id }?.apply {
                isChecked = false
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Keeps the first Institution seen per id; later calls only copy isChecked onto that stored
     * object.
     */
    private fun cacheInstitution(institution: Institution) {
        with(institution.id) {
            if (!institutionsById.containsKey(this)) {
                institutionsById[this] = institution
                return
            } else institutionsById[this]?.apply {
                isChecked = institution.isChecked
            }
        }
    }

    inner class FinancialInstitutionViewHolder(parent: ViewGroup) : BaseFinancialInstitutionViewHolder(parent) {
        override fun bind(
            institution: Institution,
            onCheck: ((Pair<Int, Institution>) -> Unit)?,
            onUncheck: ((Pair<Int, Institution>) -> Unit)?,
            onDropDown: ((Institution) -> Unit)?
        ) {
            super.bind(institution, onCheck, onUncheck, onDropDown)
            // Set semantics keep an equal institution that is bound again from being added a
            // second time or moved.
            selectedInstitutions.add(institution)
        }

        override fun onBind(institution: Institution) {
            with(institution.id) {
                // With no stored state for this id, the row keeps the isChecked it already has.
                if (institutionsById.isEmpty() || !institutionsById.containsKey(this)) return
                institutionsById[this]?.let { institution.isChecked = it.isChecked }
                    ?: return
                // Removing the entry makes the stored state apply once; later binds use the item's
                // own isChecked.
                institutionsById.remove(this)
            }
        }
    }

}
