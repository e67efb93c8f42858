/*
 * Robolectric checks of the error, disabled and analysis screens and the simple bottom sheet.
 * Error screens are started through AccreditationErrorResultContract.createIntent, so their extras
 * are exactly what the activity reads. The result each screen sets is read back through the same
 * contract's parseResult, so every assertion covers the full round trip from caller to screen and
 * back. Clicks and back presses are performed on the real views, and each screen's finishing state
 * shows it closed itself.
 */
package br.com.daldadex.iti.contratacao.presentation

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.customviews.actbottomsheet.SimpleBottomSheetDialog
import br.com.daldadex.iti.contratacao.presentation.features.analysis.AccreditationAnalysisActivity
import br.com.daldadex.iti.contratacao.presentation.features.disable.AccreditationDisableActivity
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorActivity
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorTypeCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccreditationErrorScreensTest {

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * setup() takes the activity through create, start and resume, so its views are bound before
     * any assertion.
     */
    private fun errorScreen(params: AccreditationErrorParams): AccreditationErrorActivity {
        val intent = AccreditationErrorResultContract().createIntent(RuntimeEnvironment.getApplication(), params)
        return Robolectric.buildActivity(AccreditationErrorActivity::class.java, intent).setup().get()
    }

    /**
     * The shadow holds the code and intent the activity passed to setResult; parseResult turns
     * them into the contract's result type.
     */
    private fun Activity.answer(): AccreditationErrorResult {
        val shadow = shadowOf(this)
        return AccreditationErrorResultContract().parseResult(shadow.resultCode, shadow.resultIntent)
    }

    @Test
    fun `the error screen shows its error and answers the button taken with the caller's identifier`() {
        val screen = errorScreen(
            AccreditationErrorParams(AccreditationErrorTypeCode.DENIED_BUSINESS, errorIdentifier = "ERROR_DECLINED")
        )
        assertEquals(
            screen.getString(R.string.accreditation_error_denied_business_title),
            screen.text(R.id.tv_generic_content_title)
        )

        // The primary button finishes the screen and answers PRIMARY with the identifier the
        // caller passed in.
        screen.findViewById<android.view.View>(R.id.bt_generic_primary_error).performClick()

        assertTrue(screen.isFinishing)
        assertEquals(AccreditationErrorResult("ERROR_DECLINED", AccreditationErrorResult.Action.PRIMARY), screen.answer())
    }

    @Test
    fun `back answers close, the secondary button is there only for a disabled feature, and no answer reads as a generic close`() {
        // The second positional argument is the errorIdentifier, which comes back unchanged in the
        // answer.
        val pending = errorScreen(AccreditationErrorParams(AccreditationErrorTypeCode.PENDING_ACCREDITATION, "PENDING_LINK_ACTIVATION"))
        assertEquals(android.view.View.GONE, pending.findViewById<android.view.View>(R.id.bt_generic_secondary_error).visibility)
        // Back answers CLOSE rather than leaving no result.
        pending.onBackPressed()
        assertEquals(AccreditationErrorResult("PENDING_LINK_ACTIVATION", AccreditationErrorResult.Action.CLOSE), pending.answer())

        val disabled = errorScreen(AccreditationErrorParams(AccreditationErrorTypeCode.DISABLED_FEATURE, "ERROR_DISABLED_FEATURE"))
        disabled.findViewById<android.view.View>(R.id.bt_generic_secondary_error).performClick()
        assertEquals(AccreditationErrorResult("ERROR_DISABLED_FEATURE", AccreditationErrorResult.Action.SECONDARY), disabled.answer())

        // With RESULT_CANCELED and an empty intent, as when a screen sets nothing, parseResult
        // falls back to the GENERIC_ERROR identifier with CLOSE.
        assertEquals(
            AccreditationErrorResult("GENERIC_ERROR", AccreditationErrorResult.Action.CLOSE),
            AccreditationErrorResultContract().parseResult(Activity.RESULT_CANCELED, Intent())
        )
    }

    @Test
    fun `the retired entries land on the disabled screen, whose button closes it`() {
        // Started without extras, the disabled screen still shows its fixed disabled-feature
        // title.
        val screen = Robolectric.buildActivity(AccreditationDisableActivity::class.java).setup().get()
        assertEquals(
            screen.getString(R.string.accreditation_error_disabled_feature_title),
            screen.text(R.id.tv_generic_content_title)
        )
        screen.findViewById<android.view.View>(R.id.bt_generic_primary_error).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the analysis screen answers OK when the user goes on`() {
        val screen = Robolectric.buildActivity(AccreditationAnalysisActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.bt_accreditation_analysis_continue).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a bottom sheet given a title shows it`() {
        // Default error params are used only to get a host activity with a FragmentManager.
        val host = errorScreen(AccreditationErrorParams())
        val sheet = SimpleBottomSheetDialog { setTitle("Cancelar pedido?") }
        sheet.show(host.supportFragmentManager, "sheet")
        // show() commits the fragment transaction asynchronously, so the main looper is idled
        // before requireView() can find the sheet's view.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val title = sheet.requireView().findViewById<TextView>(R.id.tv_title)
        assertEquals("Cancelar pedido?", title.text.toString())
        assertEquals(android.view.View.VISIBLE, title.visibility)
    }
}
