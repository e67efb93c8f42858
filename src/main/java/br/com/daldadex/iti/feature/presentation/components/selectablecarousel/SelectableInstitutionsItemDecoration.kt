/*
 * Adds the same padding, read from one dimension, on all four sides of every carousel card.
 */
package br.com.daldadex.iti.feature.presentation.components.selectablecarousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openbankinguserconsent.R

class SelectableInstitutionsItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val decoratorSize =
            parent.resources.getDimensionPixelSize(R.dimen.opbc_institution_card_item_decorator_size)
        // Neighbouring offsets add up: with a 6 px size, two adjacent cards sit 12 px apart.
        outRect.set(decoratorSize, decoratorSize, decoratorSize, decoratorSize)
    }
}
