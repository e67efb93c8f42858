/*
 * Robolectric tests for the dialogs CreditCardRouter opens on a plain AppCompatActivity: the card
 * exclusion confirmation, the invoice posting details for an international and a national
 * purchase, and the loading dialog. Each test opens a dialog and idles the main looper so the
 * fragment transaction runs. It then finds the single DialogFragment in the activity's fragment
 * manager and checks or clicks its views. Callbacks are counted in local variables to show how
 * many times the router calls them.
 */
package com.daldadex.iti.features.creditcard

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem
import com.daldadex.iti.features.creditcard.ui.customviews.CardExclusionInfoView
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreditCardRouterSheetsTest {

    /**
     * JUnit builds a new test instance for every test, so each test gets a fresh activity and no
     * dialog carries over.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Showing and dismissing a DialogFragment commits transactions posted to the main looper;
     * idling runs them before anything is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shownSheet(): DialogFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()

    /**
     * Only internationalPurchase varies between calls. The other fields are fixed, and the
     * international test checks the name and realAmount from them.
     */
    private fun posting(international: Boolean) = Gson().fromJson(
        """{"id":"p1","name":"Coffee shop","realAmount":"R$ 12,50","dollarAmount":"US$ 2,50","credit":false,
            "installments":1,"date":"2027-01-02","descriptionDate":"2 Jan","cancel":false,
            "internationalPurchase":$international,"dollarExchangeRate":"R$ 5,00"}""",
        InvoicePostingItem::class.java
    )

    @Test
    fun `the exclusion sheet asks to confirm, and its button closes it and runs the exclusion`() {
        var excluded = 0
        // The trailing lambda is the exclusion action; counting its runs shows the confirm button
        // calls it exactly once.
        CreditCardRouter.openExclusionInfoViewDialog(
            activity, CreditCardAdobeTracker(), CardExclusionInfoView.ViewState.ConfirmVirtualCardExclusion
        ) { excluded++ }
        idle()
        val sheet = shownSheet()
        val view = sheet.requireView()

        assertEquals(
            activity.getString(R.string.credit_card_virtual_card_exclusion_title),
            view.findViewById<TextView>(R.id.tvCardExclusionTitle).text.toString()
        )
        // One click must both run the action and remove the sheet; the idle lets the dismiss
        // transaction finish before isAdded is read.
        view.findViewById<View>(R.id.btCardExclusionConfirm).performClick()
        idle()

        assertEquals(1, excluded)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun `an international posting's sheet shows the dollar rate link, which opens the rate page`() {
        var opened = 0
        // The third argument is the action the exchange rate link runs; it is counted to prove the
        // link calls it.
        CreditCardRouter.openInvoicePostingInfoDialog(activity, CreditCardAdobeTracker(), { opened++ }, posting(true))
        idle()
        val view = shownSheet().requireView()
        val link = view.findViewById<TextView>(R.id.tvInvoicePostingExchangeRate)

        assertEquals("Coffee shop", view.findViewById<TextView>(R.id.tvInvoicePostingName).text.toString())
        assertEquals("R$ 12,50", view.findViewById<TextView>(R.id.tvInvoicePostingAmount).text.toString())
        assertEquals(View.VISIBLE, link.visibility)

        // No idle follows, so the link's action must run synchronously within the click.
        link.performClick()
        assertEquals(1, opened)
    }

    @Test
    fun `a national posting's sheet has no dollar rate link`() {
        CreditCardRouter.openInvoicePostingInfoDialog(activity, CreditCardAdobeTracker(), {}, posting(false))
        idle()

        // A national purchase hides the link with GONE, not INVISIBLE, so it also takes no space.
        assertEquals(View.GONE, shownSheet().requireView().findViewById<View>(R.id.tvInvoicePostingExchangeRate).visibility)
    }

    @Test
    fun `the loading sheet shows until its caller dismisses it`() {
        // getLoadingDialog shows the dialog itself and hands it back; closing it is left to the
        // caller.
        val loading = CreditCardRouter.getLoadingDialog(activity)
        idle()
        // The DialogFragment's Dialog exists only after its transaction has run, which is why the
        // idle comes before this read.
        assertTrue(loading.dialog!!.isShowing)

        loading.dismiss()
        idle()
        assertFalse(loading.isAdded)
    }
}
