/*
 * Contract for reacting when a child row in an accordion gets checked.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.contract

import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.AccordionChild

interface CheckedAccordionChild {
    fun onCheckedChild(accordionChild: AccordionChild)
}
