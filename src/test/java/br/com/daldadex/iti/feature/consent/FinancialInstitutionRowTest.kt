/*
 * Builds single institution rows through FinancialInstitutionPagingAdapter under Robolectric and
 * checks what each row shows and how its radio selector reports changes. The row helper creates a
 * view holder and binds it with callbacks that append the item to the checked or unchecked list,
 * then returns the item view. Tests toggle the real selector and inspect those lists and the
 * Institution's own isChecked flag. JUnit builds a fresh test instance per method, so each test
 * starts with empty lists and a new adapter.
 */
package br.com.daldadex.iti.feature.consent

import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.presentation.consent.institution.adapter.FinancialInstitutionPagingAdapter
import br.com.daldadex.iti.openbankinguserconsent.R
import com.daldadex.ids.components.radioButton.IdsRadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FinancialInstitutionRowTest {

    /**
     * The row's components are inflated under the Ids_Theme_Iti theme rather than under the bare
     * application context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.daldadex.ids.components.R.style.Ids_Theme_Iti)
    private val adapter = FinancialInstitutionPagingAdapter()
    private val checked = mutableListOf<Institution>()
    private val unchecked = mutableListOf<Institution>()

    /**
     * The 0 is passed as the view type, and a detached FrameLayout serves as parent; the first two
     * callbacks destructure their argument and keep only its second component, and the last
     * callback ignores its input.
     */
    private fun row(institution: Institution) = adapter.createItemViewHolder(FrameLayout(context), 0).also {
        it.bind(institution, { (_, item) -> checked += item }, { (_, item) -> unchecked += item }, {})
    }.itemView

    private fun text(row: android.view.View, id: Int) = row.findViewById<AppCompatTextView>(id).text.toString()

    @Test
    fun aParticipatingInstitutionShowsItsNameAndSubInstitutionsAndReportsItsSelection() {
        val institution = Institution(id = "341", name = "Banco A", subInstitutions = listOf("A1", "A2"))
        val row = row(institution)
        val selector = row.findViewById<IdsRadioButton>(R.id.selectableSelector)

        assertEquals("Banco A", text(row, R.id.selectableTitle))
        // Two sub-institutions select the plural form for quantity 2, with "2" as the format
        // argument, so the subtitle gives a count rather than the names A1 and A2.
        assertEquals(context.resources.getQuantityString(R.plurals.opbc_financial_institution_more_institutions, 2, "2"), text(row, R.id.selectableSubtitle))
        assertTrue(selector.isEnabled)
        assertFalse(selector.isChecked)

        // Setting isChecked in code fires the bound listener, so exactly one entry reaches
        // checked, it is the same instance, and that instance is marked checked.
        selector.isChecked = true
        assertSame(institution, checked.single())
        assertTrue(institution.isChecked)

        selector.isChecked = false
        assertSame(institution, unchecked.single())
        assertFalse(institution.isChecked)
    }

    @Test
    fun sharedAndNotParticipatingInstitutionsCannotBeChosenAndSayWhy() {
        // A shared row and a non-participating row each get a disabled selector and a reason
        // string in place of the subtitle.
        val shared = row(Institution(id = "1", name = "Banco B", isShared = true))
        val absent = row(Institution(id = "2", name = "Banco C", isParticipating = false))

        assertFalse(shared.findViewById<IdsRadioButton>(R.id.selectableSelector).isEnabled)
        assertEquals(context.getString(R.string.opbc_select_institution_already_shared_data), text(shared, R.id.selectableSubtitle))
        assertFalse(absent.findViewById<IdsRadioButton>(R.id.selectableSelector).isEnabled)
        assertEquals(context.getString(R.string.opbc_select_institution_still_does_not_participate), text(absent, R.id.selectableSubtitle))
    }
}
