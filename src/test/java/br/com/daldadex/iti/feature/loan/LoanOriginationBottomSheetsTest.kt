/*
 * Each sheet is shown from a themed activity that Robolectric hosts, clicked through performClick,
 * and then the main looper is idled so the dialog fragment transactions settle before isAdded is
 * read. Listener callbacks append to the calls list, and the tests compare that list in order.
 * OpenLoanHost acts as both activity and listener, which lets one test check that a sheet restored
 * after recreation still reaches the rebuilt activity.
 */
package br.com.daldadex.iti.feature.loan

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.feature.customviews.bottomsheet.LoanOriginationItiSummaryInfoBottomSheet
import br.com.daldadex.iti.feature.features.home.ui.LoanOriginationOverdueInstallmentBottomSheet
import br.com.daldadex.iti.feature.features.home.ui.OverdueInstallmentListener
import br.com.daldadex.iti.feature.features.openloan.bottomsheet.LoanOriginationOpenLoanBottomSheetDialog
import br.com.daldadex.iti.feature.features.openloan.bottomsheet.OpenLoanDialogListener
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The origination bottom sheets, shown from an activity as the home and open loan screens show
 * them: what they show and what each button tells their listener.
 */
@RunWith(RobolectricTestRunner::class)
class LoanOriginationBottomSheetsTest {

    /**
     * Listener callbacks in the order they fired; JUnit builds a new instance for each test, so
     * every test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    /**
     * The theme is set before setup runs onCreate, so inflation uses the loan theme.
     */
    private fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.IdsThemeAppLoan) }
        .setup().get()

    @Test
    fun `the overdue sheet shows the overdue value and hands pay now and back to its listener`() {
        val activity = host()
        val sheet = LoanOriginationOverdueInstallmentBottomSheet()
        // The value is given before show, so it is set before the sheet's view exists.
        sheet.setOverdueInstallmentValue(1234.5)
        sheet.setListener(object : OverdueInstallmentListener {
            override fun onBackClicked() { calls += "back" }
            override fun onPayNowClicked() { calls += "payNow" }
        })
        sheet.show(activity.supportFragmentManager, "overdue")
        // show commits its transaction asynchronously; idling the looper runs it, so requireView
        // has a view to return.
        ShadowLooper.idleMainLooper()

        val view = sheet.requireView()
        // Compared with the same formatter instead of a literal, so the check does not depend on
        // how the locale writes money.
        assertEquals(1234.5.formatValueToMonetary(), view.findViewById<TextView>(R.id.tvOverdueLoanValue).text.toString())
        // The loading button hands its click listener to the button inside it, which the user taps.
        val payNow = view.findViewById<ViewGroup>(R.id.btPayNow)
        (0 until payNow.childCount).map { payNow.getChildAt(it) }.filterIsInstance<Button>().single().performClick()
        // Pay now notifies the listener but leaves the sheet showing.
        assertEquals(listOf("payNow"), calls)
        assertTrue(sheet.isAdded)

        view.findViewById<android.view.View>(R.id.btOverdueInstallmentBottomSheetBack).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("payNow", "back"), calls)
        // Back both notifies the listener and dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun `the open loan sheet tells its listener to cancel or continue before it closes, and back only closes it`() {
        val listener = object : OpenLoanDialogListener {
            override fun onContinue() { calls += "continue" }
            override fun onCancel() { calls += "cancel" }
        }
        val activity = host()
        // The back text view maps to null, so listOfNotNull expects no listener call for it; every
        // case expects the sheet to be dismissed.
        for ((button, expected) in listOf(R.id.btDialogOpenLoanCancel to "cancel", R.id.btDialogOpenContinue to "continue", R.id.tvOpenLoanBottomSheetBack to null)) {
            calls.clear()
            // A new sheet for each round, since the previous one was dismissed.
            val sheet = LoanOriginationOpenLoanBottomSheetDialog(listener)
            sheet.show(activity.supportFragmentManager, "openLoan")
            ShadowLooper.idleMainLooper()

            sheet.requireView().findViewById<android.view.View>(button).performClick()
            ShadowLooper.idleMainLooper()

            assertEquals(listOfNotNull(expected), calls)
            assertFalse(sheet.isAdded)
        }
    }

    @Test
    fun `the open loan sheet comes back when its screen is recreated and continue still reaches the screen`() {
        val controller = Robolectric.buildActivity(OpenLoanHost::class.java).setup()
        // The activity itself is the listener, so after recreation the restored sheet has to reach
        // the new activity instance.
        LoanOriginationOpenLoanBottomSheetDialog(controller.get()).show(controller.get().supportFragmentManager, "openLoan")
        ShadowLooper.idleMainLooper()

        // recreate destroys and rebuilds the activity, and the fragment manager restores the sheet
        // under its tag.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("openLoan") as LoanOriginationOpenLoanBottomSheetDialog
        sheet.requireView().findViewById<android.view.View>(R.id.btDialogOpenContinue).performClick()
        ShadowLooper.idleMainLooper()

        // Read from the recreated activity, whose calls list starts empty, so "continue" arrived
        // on the new instance.
        assertEquals(listOf("continue"), controller.get().calls)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun `the summary's info sheet shows a description that doesn't contain its bold part`() {
        val activity = host()
        val sheet = LoanOriginationItiSummaryInfoBottomSheet()
        // The bold part is text that the description does not contain; the first row must show the
        // description unchanged.
        sheet.showSummary(title = "Juros", description = "Taxa de 2% ao mes", descriptionBold = "2,5%")
        sheet.show(activity.supportFragmentManager, "summary")
        ShadowLooper.idleMainLooper()

        val rows = sheet.requireView().findViewById<ViewGroup>(R.id.descriptionLayout)
        assertEquals("Taxa de 2% ao mes", (rows.getChildAt(0) as TextView).text.toString())
    }

    /**
     * Sets the theme before super.onCreate, so both the first creation and the recreation inflate
     * with it.
     */
    class OpenLoanHost : AppCompatActivity(), OpenLoanDialogListener {
        val calls = mutableListOf<String>()

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.IdsThemeAppLoan)
            super.onCreate(savedInstanceState)
        }

        override fun onContinue() { calls += "continue" }
        override fun onCancel() { calls += "cancel" }
    }
}
