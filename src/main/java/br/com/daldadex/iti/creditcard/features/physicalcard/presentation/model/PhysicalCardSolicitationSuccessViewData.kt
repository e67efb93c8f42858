/*
 * Screen data of the solicitation success page; its tracker names the page in card tap events.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model

data class PhysicalCardSolicitationSuccessViewData(
    val title: String,
    val subTitle: String,
    val tracker: String,
    val cards: List<SuccessItemCardsViewData>,
    val actionSheet: ActionSheetViewData?,
)
