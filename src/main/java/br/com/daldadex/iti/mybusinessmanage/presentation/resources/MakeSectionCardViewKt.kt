/*
 * Builds the view for the card's type with SellingDetailsCardFactory and wraps it in a SectionView
 * using the factory's context and color. It returns null when the card type has no view.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.resources

import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.CardsDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.InformationDetailVO
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.SectionView

fun SectionFactory.makeSectionCard(
    card: CardsDetailVO,
    vo: InformationDetailVO?,
): SectionView? {
    val factory = SellingDetailsCardFactory(context, vo)
    val view = factory.createCardView(card)
    return if (view != null) {
        SectionView(context).addSection(view, null, color)
    } else {
        null
    }
}
