/*
 * Sorts ImageFlagViewData ascending by getPosition() through compareValues, which ranks a null
 * position before any non-null one.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import br.com.daldadex.iti.contratacao.presentation.model.ImageFlagViewData

internal class BrandCardPositionComparator : Comparator<ImageFlagViewData> {

    override fun compare(o1: ImageFlagViewData, o2: ImageFlagViewData): Int {
        return compareValues(o1.getPosition(), o2.getPosition())
    }
}
