/*
 * Builds every widget in a real activity to check that each one inflates from its layout. It then
 * checks a few widgets' behaviour through the views they inflate. Failures are gathered rather
 * than thrown one at a time, so a single run reports every widget that fails. The other tests read
 * a card option's joined content description, the months a month indicator's pager holds, and
 * which of a profile picture's two image views is visible.
 */
package com.elrerix.widgets

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elrerix.cardbutton.ItiCardButtonCarousel
import com.elrerix.headerextension.ItiHeaderExtensionView
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.homeuserbalance.ItiHomeUserBalance
import com.elrerix.itibalanceview.ItiBalanceView
import com.elrerix.itibanner.ItiBanner
import com.elrerix.iticardcollectionviewcell.ItiCardCollectionViewCell
import com.elrerix.iticardindicatorinfo.ItiCardIndicatorInfo
import com.elrerix.iticardlayouttextitemview.ItiCardLayoutTextItemView
import com.elrerix.iticardoption.ItiCardOption
import com.elrerix.itichip.ItiChip
import com.elrerix.iticreditcardthemeselectorview.ItiCreditCardThemeSelectorView
import com.elrerix.itiemptycardview.ItiEmptyCardView
import com.elrerix.itigradientcard.ItiGradientCard
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutions
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itipageindicator.ItiPageIndicator
import com.elrerix.itipaymentmethodcardview.ItiPaymentMethodCardView
import com.elrerix.itirightillustratedcard.ItiRightIllustratedCard
import com.elrerix.ititextview.ItiTextView
import com.elrerix.ititrackerindicator.ItiTrackerIndicator
import com.elrerix.ititutorial.ItiTutorial
import com.elrerix.monthindicator.ItiMonthIndicator
import com.elrerix.monthindicator.MonthPager
import com.elrerix.numberpicker.ItiNumberPicker
import com.elrerix.pagedtimeline.ItiPagedTimeline
import com.elrerix.profilename.ItiProfileName
import com.elrerix.profilepicture.ProfilePictureView
import com.elrerix.progressbar.view.ProgressbarView
import com.elrerix.roundedbutton.ItiRoundedButton
import com.elrerix.viewinformation.ItiInformationView
import com.elrerix.itiwarningview.ItiWarningView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class WidgetsInflateTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun `every widget builds from its layout`() {
        // Each entry is a lambda, so no widget is built until the loop below calls it with the
        // activity.
        val widgets: List<(Context) -> View> = listOf(
            { ItiCardButtonCarousel(it) }, { ItiHeaderExtensionView(it) }, { ItiHeaderView(it) }, { ItiHomeUserBalance(it) }, { ItiBalanceView(it) },
            { ItiBanner(it) }, { ItiCardCollectionViewCell(it) }, { ItiCardIndicatorInfo(it) }, { ItiCardLayoutTextItemView(it) }, { ItiCardOption(it) },
            { ItiChip(it) }, { ItiCreditCardThemeSelectorView(it) }, { ItiEmptyCardView(it) }, { ItiGradientCard(it) }, { ItiLoadingButton(it) },
            { ItiLogoTypeInstitutions(it) }, { ItiMaterialTextInput(it) }, { ItiPageIndicator(it) }, { ItiPaymentMethodCardView(it) },
            { ItiRightIllustratedCard(it) }, { ItiTextView(it) }, { ItiTrackerIndicator(it) }, { ItiTutorial(it) }, { ItiMonthIndicator(it) },
            { ItiNumberPicker(it) }, { ItiPagedTimeline(it) }, { ItiProfileName(it) }, { ProfilePictureView(it) }, { ProgressbarView(it) },
            { ItiRoundedButton(it) }, { ItiInformationView(it) }, { ItiWarningView(it) },
        )
        // runCatching keeps the loop going after a failure. Each failure is recorded with its
        // lambda and exception text, so the assertion message lists them all, and an empty list
        // means every widget built.
        val failures = widgets.mapNotNull { build ->
            runCatching { build(activity) }.exceptionOrNull()?.let { "$build: $it" }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun `a card option shows its description and reads title and subtitle as one`() {
        val option = ItiCardOption(activity)

        // The title shows only the text. The root's content description joins the text and
        // subtitle with a comma and a space.
        option.updateDescription(text = "Help", subtitle = "Frequent questions")

        val title = option.findViewById<android.widget.TextView>(br.com.iti.iticardoption.R.id.title)
        assertEquals("Help", title.text.toString())
        assertEquals("Help, Frequent questions",
            option.findViewById<View>(br.com.iti.iticardoption.R.id.root).contentDescription)
    }

    @Test
    fun `a card option speaks a badge that is not a number as it is shown`() {
        val option = ItiCardOption(activity)

        // A badge that is not a number, such as 9+, is read as shown and joined after the text in
        // the same way.
        option.updateDescriptionWithBadge(text = "Offers", badge = "9+")

        assertEquals("Offers, 9+", option.findViewById<View>(br.com.iti.iticardoption.R.id.root).contentDescription)
    }

    @Test
    fun `the month indicator puts December before a January and January after a December`() {
        val indicator = ItiMonthIndicator(activity)

        // Two dates a year apart in one set. The pager's months run one month past each end: the
        // month before the earlier date and the month after the later one.
        indicator.setDates(setOf(GregorianCalendar(2024, Calendar.JANUARY, 10).time, GregorianCalendar(2024, Calendar.DECEMBER, 10).time))

        val months = indicator.findViewById<MonthPager>(br.com.iti.monthindicator.R.id.pager).months
        // Comparing month and year pairs checks that the year rolls back for the month before
        // January and forward for the month after December.
        assertEquals(listOf(Calendar.DECEMBER to 2023, Calendar.JANUARY to 2025), listOf(months.first(), months.last()).map { it.month to it.year })
        // Each of the end months also needs a non-empty display name.
        assertTrue(months.first().name.isNotEmpty() && months.last().name.isNotEmpty())
    }

    @Test
    fun `a profile picture showing its animated icon shows a named icon in its place`() {
        // refresh first puts the view in its animated-icon state, which the named icon then
        // replaces.
        val picture = ProfilePictureView(activity).apply { refresh() }

        picture.setIconByName("ic_empty_state")

        // The named icon shows in the photo view, while the animated view turns INVISIBLE and so
        // keeps its space in the layout.
        assertEquals(View.VISIBLE, picture.findViewById<View>(com.elrerix.profilepicture.R.id.ivUserProfilePhoto).visibility)
        assertEquals(View.INVISIBLE, picture.findViewById<View>(com.elrerix.profilepicture.R.id.ivUserAnimatedPhoto).visibility)
    }
}
