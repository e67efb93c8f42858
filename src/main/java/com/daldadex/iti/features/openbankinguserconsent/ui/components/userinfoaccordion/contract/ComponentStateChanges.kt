/*
 * Combines the five accordion event contracts into one listener type for each row.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.contract

interface ComponentStateChanges : CheckedAccordionParent, UncheckAccordionParent,
    CheckedAccordionChild, UncheckAccordionChild, SelectedAccordionChild {
}
