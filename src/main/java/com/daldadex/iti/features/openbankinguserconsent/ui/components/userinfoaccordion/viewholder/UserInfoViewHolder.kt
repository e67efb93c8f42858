/*
 * Binds one DomainData entry to the AccordionView inside a row and routes that accordion's events
 * to a ComponentStateChanges listener. bindHolder first loads the accordion built by toAccordion,
 * then registers five handlers: child arrow clicks, checking and unchecking the parent, and
 * checking and unchecking a child.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.UserInfoData
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.model.domain.toAccordion
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.AccordionView
import com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.contract.ComponentStateChanges

class UserInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindHolder(domainData: DomainData, componentStateChanges: ComponentStateChanges) {
        // Handlers are replaced on each bind, so a recycled row reports events for the entry bound
        // last.
        itemView.findViewById<AccordionView>(R.id.accordionItem).run {
            setAccordion(domainData.toAccordion())
            // The index reads domainData.items directly, and the cast throws if that item is not
            // UserInfoData.
            setOnAccordionChildArrowClick { index ->
                componentStateChanges.onSelectedChild(domainData.items[index] as UserInfoData)
            }
            setOnCheckedParent {
                componentStateChanges.onCheckedParent(domainData)
            }
            setOnUncheckParent {
                componentStateChanges.onUncheckParent(domainData)
            }
            setOnCheckedChild { accordionChild ->
                componentStateChanges.onCheckedChild(accordionChild)
            }
            setOnUncheckChild { accordionChild ->
                componentStateChanges.onUncheckChild(accordionChild)
            }
        }
    }
}
