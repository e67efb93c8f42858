/*
 * Binds SelectableInstitutionsAdapter holders under Robolectric for a fixed list of three items:
 * two checkbox cards, the first active, followed by a more-details entry. The bound helper asks
 * the adapter for the view type at a position, creates the matching holder on a shared FrameLayout
 * parent and binds it. That is the same sequence of calls a RecyclerView makes. The tests then
 * check type dispatch and each card's rendered text, checked state, accessibility description and
 * stroke width.
 */
package br.com.daldadex.iti.feature.consent

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsAdapter
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsItem
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsType
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.viewholders.SelectableInstitutionsViewHolder
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.viewholders.ViewMoreInstitutionsViewHolder
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.ListHolder
import br.com.daldadex.iti.openbankinguserconsent.R
import com.daldadex.ids.components.radioButton.IdsRadioButton
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectableInstitutionsCarouselTest {

    /**
     * Card views are inflated under the Ids_Theme_Iti theme rather than under the bare application
     * context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.daldadex.ids.components.R.style.Ids_Theme_Iti)
    private val parent = FrameLayout(context)

    /**
     * The click callback ignores both arguments because no test clicks a card.
     */
    private val adapter = SelectableInstitutionsAdapter { _: SelectableInstitutionsItem, _: View -> }.apply {
        updateAdapter(
            ListHolder<SelectableInstitutionsItem>().apply {
                updateList(
                    mutableListOf(
                        SelectableInstitutionsItem("237", "Banco A", SelectableInstitutionsType.CHECKBOX, isActive = true),
                        SelectableInstitutionsItem("341", "Banco B", SelectableInstitutionsType.CHECKBOX),
                        SelectableInstitutionsItem(selectableType = SelectableInstitutionsType.MORE_DETAILS)
                    )
                )
            }
        )
    }

    /**
     * The holder is never attached to a RecyclerView; creation and binding are called directly on
     * the adapter.
     */
    private fun bound(position: Int) = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also {
        adapter.onBindViewHolder(it, position)
    }

    @Test
    fun eachInstitutionCardShowsItsNameAndWhetherItIsChosen() {
        val chosen = bound(0).itemView as MaterialCardView
        val other = bound(1).itemView as MaterialCardView

        assertEquals("Banco A", chosen.findViewById<AppCompatTextView>(R.id.institutionNameTextView).text.toString())
        assertTrue(chosen.findViewById<IdsRadioButton>(R.id.institutionSelector).isChecked)
        // The active card gets a checked selector, the selected description formatted with its
        // name and the selected stroke width; the inactive card gets the unselected description
        // and stroke width.
        assertEquals(context.getString(R.string.opbc_institution_card_state_selected, "Banco A"), chosen.contentDescription)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.opbc_institution_card_strokewidth_selected), chosen.strokeWidth)
        assertEquals(context.getString(R.string.opbc_institution_card_state_unselected, "Banco B"), other.contentDescription)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.opbc_institution_card_strokewidth_unselected), other.strokeWidth)
    }

    @Test
    fun theLastCardOffersMoreInstitutions() {
        val holder = bound(2)

        // The MORE_DETAILS type at position 2 dispatches to ViewMoreInstitutionsViewHolder, while
        // a CHECKBOX item dispatches to SelectableInstitutionsViewHolder.
        assertTrue(holder is ViewMoreInstitutionsViewHolder)
        assertTrue(bound(0) is SelectableInstitutionsViewHolder)
        assertEquals(context.getString(R.string.opbc_see_more_institutions), holder.itemView.contentDescription)
    }
}
