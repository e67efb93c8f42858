/*
 * Drives the accordion views with plain domain objects. An AccordionView is given a second group
 * to check its parent status. A UserInfoAccordionView is laid out so its nested RecyclerViews
 * create rows whose checkbox can be clicked. The click test then reads the group object it passed
 * in, so it relies on the view writing the check back to that same instance.
 */
package com.daldadex.iti.features.openbankinguserconsent

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.UserInfo
import br.com.daldadex.iti.feature.domain.model.UserInfoData
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.Accordion
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.AccordionChild
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.AccordionStatus
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.AccordionView
import com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.UserInfoAccordionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The data groups offered for sharing: each group an accordion whose items are checked one by one or all at once. */
@RunWith(RobolectricTestRunner::class)
class UserInfoAccordionTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)

    /**
     * An unspecified height lets the view take its full content height, so both RecyclerViews bind
     * every row; otherwise findViewHolderForAdapterPosition could return null and the !! below
     * would throw.
     */
    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
    }

    @Test
    fun aRecycledAccordionWeighsOnlyTheChildrenOfItsNewGroup() {
        val accordion = AccordionView(context, null)
        accordion.setAccordion(Accordion("Cadastro", "i", true, listOf(AccordionChild(1, 1, "Nome", true), AccordionChild(2, 1, "CPF", true))))

        // The same view is reused: the first group's children are all true and the second's only
        // child is false, so a status that still counted the old children would not be DISABLE.
        accordion.setAccordion(Accordion("Contas", "i", false, listOf(AccordionChild(3, 2, "Saldo", false))))

        assertEquals(AccordionStatus.DISABLE, accordion.parentStatus)
    }

    @Test
    fun checkingOneItemOfAGroupSelectsTheGroup() {
        val view = UserInfoAccordionView(context)
        val group = DomainData(1, "Cadastro", "i", false, listOf(UserInfoData(1, "Nome", false, emptyList()), UserInfoData(2, "CPF", false, emptyList())))
        view.setUserInfo(UserInfo(1, "dados", listOf(group)))
        view.layOut()

        val row = view.findViewById<RecyclerView>(R.id.rvUserInfo).findViewHolderForAdapterPosition(0)!!.itemView
        val items = row.findViewById<RecyclerView>(R.id.accordionChild)
        // Clicks the first item of the first group, Nome, through its checkbox rather than setting
        // the state directly.
        items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<AppCompatCheckBox>(R.id.childCheckbox).performClick()

        assertTrue(group.isChecked)
        assertEquals(false, view.getWarningEvent().value)
    }
}
