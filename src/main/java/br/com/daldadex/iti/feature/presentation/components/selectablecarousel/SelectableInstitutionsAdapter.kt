/*
 * Adapts selectable institution items to a carousel. Each item's selectableType ordinal becomes
 * its view type, and that view type picks the matching card view holder; selection goes through
 * the listener handed to SelectableAdapter.
 */
package br.com.daldadex.iti.feature.presentation.components.selectablecarousel

import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.viewholders.SelectableInstitutionsViewHolder
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.viewholders.ViewMoreInstitutionsViewHolder
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.SelectableAdapter
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.SelectableItemViewHolder

class SelectableInstitutionsAdapter(
    onItemSelectedListener: ((SelectableInstitutionsItem, View) -> (Unit))
) : SelectableAdapter<SelectableInstitutionsItem>(onItemSelectedListener) {

    override fun getItemViewType(position: Int): Int {
        // If no item comes back for the position, the see-more card's view type is used.
        return getItemAt(position)?.selectableType?.ordinal ?: SelectableInstitutionsType.MORE_DETAILS.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableItemViewHolder<SelectableInstitutionsItem> {
        // Turns the ordinal back into the enum, so the order of the constants in
        // SelectableInstitutionsType must match what getItemViewType returns.
        return when(SelectableInstitutionsType.values()[viewType]){
            SelectableInstitutionsType.CHECKBOX -> SelectableInstitutionsViewHolder.create(parent)
            SelectableInstitutionsType.MORE_DETAILS -> ViewMoreInstitutionsViewHolder.create(parent)
        }
    }
}
