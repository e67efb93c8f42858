/*
 * Adds, replaces and removes institutions on a SelectedItemsView and reads its content
 * description. The description counts the distinct institutions and names them.
 */
package com.daldadex.iti.features.openbankinguserconsent

import androidx.appcompat.view.ContextThemeWrapper
import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemComponent
import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chosen institutions strip keeps each institution once and says how many are chosen. */
@RunWith(RobolectricTestRunner::class)
class SelectedItemsViewTest {

    private val view = SelectedItemsView(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat), null
    )

    @Test
    fun keepsEachInstitutionOnceAndDescribesTheSelection() {
        assertTrue(view.addItem(SelectedItemComponent("1", "Banco Azul")))
        // A second add with an id already present is refused and returns false.
        assertFalse(view.addItem(SelectedItemComponent("1", "Banco Azul")))
        // Three entries but only two ids, so the description below counts two. It lists Banco Azul
        // before Banco Verde, although this list gives Verde first.
        view.setItems(listOf(SelectedItemComponent("2", "Banco Verde"), SelectedItemComponent("2", "Banco Verde"), SelectedItemComponent("1", "Banco Azul")))

        assertEquals("2 institutions selected: Banco Azul, Banco Verde", view.contentDescription)

        view.removeItemById("1")
        view.removeItemById("2")
        // Removing both ids leaves the strip empty, and the empty strip has its own description.
        assertEquals("financial institution selection empty", view.contentDescription)
    }
}
