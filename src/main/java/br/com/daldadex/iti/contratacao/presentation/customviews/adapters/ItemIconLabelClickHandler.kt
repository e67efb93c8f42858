/*
 * Wraps a callback as a (View) -> Unit, so a view's click passes this handler's fixed
 * ItemIconLabelData to that callback.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.adapters

import android.view.View
import br.com.daldadex.iti.contratacao.presentation.model.ItemIconLabelData

class ItemIconLabelClickHandler(
    private val function: (ItemIconLabelData) -> Unit,
    private val holder: ItemIconLabelAdapter.ItemIconLabelViewHolder,
    private val data: ItemIconLabelData,
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        // The clicked view is ignored; the callback always gets the data given when this handler
        // was built.
        function(data)
    }
}
