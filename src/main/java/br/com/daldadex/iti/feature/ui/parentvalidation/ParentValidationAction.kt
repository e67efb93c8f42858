/*
 * Lists the navigation outcomes the parent-validation screen can emit. Only StartParentDataForm
 * carries data, the enrichment result fetched by the view model.
 */
package br.com.daldadex.iti.feature.ui.parentvalidation

import br.com.daldadex.iti.feature.domain.model.EnrichmentAccountableBO

sealed class ParentValidationAction {
    object UnavailableFlow : ParentValidationAction()
    data class StartParentDataForm(val enrichment: EnrichmentAccountableBO) : ParentValidationAction()
    object FinishParentValidation : ParentValidationAction()
    object Back : ParentValidationAction()
    object Close : ParentValidationAction()
}
