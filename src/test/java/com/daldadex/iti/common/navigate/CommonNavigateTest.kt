/*
 * Checks the shared navigation helpers. NavigateCardOnFile builds an intent that depends on a
 * feature toggle and the source screen. NavigateHome starts the home route with its extras, and
 * ErrorHandler maps DICT error codes to dialogs or a message screen through a DictKeysRouter.
 * Toggles live in the global SessionUtil.features map, which is cleared after each test so one
 * test's toggles cannot reach another. Robolectric activities record the intents they start, so
 * each one can be inspected without being shown.
 */
package com.daldadex.iti.common.navigate

import android.app.Activity
import android.content.Context
import org.robolectric.RuntimeEnvironment
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.navigation.Route
import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.proposal.ProductProposal
import com.daldadex.iti.common.navigate.card.NavigateCardOnFile
import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.R
import com.daldadex.iti.common.navigate.pix.ResourcesIdentifiers
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler
import com.daldadex.iti.data.session.SessionUtil
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** The shared ways into other features: card on file, the home and the DICT key errors. */
@RunWith(RobolectricTestRunner::class)
class CommonNavigateTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * SessionUtil.features is shared process-wide; clearing it after every test keeps toggles from
     * carrying over.
     */
    @After
    fun clearToggles() = SessionUtil.features.clear()

    @Test
    fun `card on file opens when its toggle is on or the user comes from my business, else the feature-off screen`() {
        // The toggle key must match exactly, including the accented character.
        SessionUtil.features["feat_cardonfile_cadastrarCartão"] = true
        // With the toggle on, the result is an implicit intent by action, limited to the app's own
        // package, with the source passed as its enum name.
        val open = NavigateCardOnFile.buildIntent(context, SourceMap.PAYMENT)
        assertEquals("br.com.daldadex.iti.cardonfile.open", open.action)
        assertEquals(context.packageName, open.`package`)
        assertEquals("PAYMENT", open.getStringExtra("SOURCE_MAP"))

        SessionUtil.features.clear()
        // With no toggles at all, MY_BUSINESS still gets the opening intent.
        assertEquals("br.com.daldadex.iti.cardonfile.open", NavigateCardOnFile.buildIntent(context, SourceMap.MY_BUSINESS).action)

        // Any other source without the toggle gets an explicit intent to GenericErrorActivity with
        // the feature-off text and back navigation turned off.
        val off = NavigateCardOnFile.buildIntent(context, SourceMap.HUB)
        assertEquals(GenericErrorActivity::class.java.name, off.component?.className)
        assertEquals(context.getString(br.com.daldadex.iti.sdk.customviews.R.string.feature_off_message), off.getStringExtra("keyDescription"))
        // The default given here is true, so reading false proves the extra was set to false.
        assertFalse(off.getBooleanExtra("keyAllowBack", true))
    }

    @Test
    fun `the home opens through its route with the login flag, proposal and deep link`() {
        // The route name maps to a plain Activity class, so the started component can be checked
        // against it; openHome finds its target through this registered route.
        ItiNavigation.registerRoute(Route("HOME_MAIN", Activity::class))
        val proposal = ProductProposal("p1", "card", null)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        NavigateHome.openHome(activity, comingFromLogin = true, productProposal = proposal, deepLink = "iti://pix")

        // nextStartedActivity takes the intent the activity started, in place of actually
        // launching it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component?.className)
        assertEquals(true, started.getBooleanExtra("keyComingFromLogin", false))
        assertEquals(proposal, started.getParcelableExtra<ProductProposal>("keyProductProposal"))
        assertEquals("iti://pix", started.getStringExtra("KEY_DEEPLINK"))
        assertEquals(true, NavigateHome.createQrCodeCameraIntent(context).getBooleanExtra("keyOpenQrCodeCamera", false))
    }

    /**
     * Dialogs are recorded with their resources, and the message screen with null, so both kinds
     * of call sit in one ordered list with their back position.
     */
    private class RecordingRouter : DictKeysRouter {
        val shown = mutableListOf<Pair<ResourcesIdentifiers?, Int>>()
        override fun openKeyDetail(activity: Activity, pixKey: PixKeyBO, showDetail: Boolean, name: String?) = Unit
        override fun showDialog(activity: Activity, resourcesAlertDialog: ResourcesIdentifiers, backPosition: Int) {
            shown += resourcesAlertDialog to backPosition
        }
        override fun navigateToMessage(activity: Activity, backPosition: Int) {
            shown += null to backPosition
        }
    }

    /**
     * Each fake failure is a 422 whose body holds only the error code.
     */
    private fun apiError(code: String) =
        HttpException(Response.error<Any>(422, """{"codigo":"$code"}""".toResponseBody()))

    @Test
    fun `each DICT error code shows its own message, anything else the generic one`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router = RecordingRouter()
        val handler = ErrorHandler(router)

        // In order: APIX1001 shows the failed dialog (300), APIX1003 the max-limit dialog (100),
        // APIX1005 the same-owner dialog (500), and APIX1004 and any other code the message screen
        // (200).
        listOf("APIX1001", "APIX1003", "APIX1005", "APIX1004", "OTHER").forEach {
            handler.handleError(activity, apiError(it))
        }
        // A failure that is not an HTTP error also goes to the message screen with 200.
        handler.handleError(activity, IllegalStateException("offline"))
        // Not found shows its dialog, then its page tracking stops at the hidden state name.
        try {
            // The not-found dialog is recorded with 400 before the exception escapes, which is why
            // it is the last entry expected below.
            handler.handleError(activity, apiError("APIX1002"))
            throw AssertionError("the hidden state name has no data to decode")
        } catch (expected: StringIndexOutOfBoundsException) {
        }

        // The expected pairs follow the order of the handleError calls above, seven recorded calls
        // in all.
        assertEquals(
            listOf(
                ResourcesIdentifiers(
                    R.string.pix_dict_check_key_error_failed_title,
                    R.string.pix_dict_check_key_error_failed_message,
                    R.string.pix_dict_check_key_error_failed_button
                ) to 300,
                ResourcesIdentifiers(R.string.pix_dict_check_max_limit_title, R.string.pix_dict_check_max_limit_message) to 100,
                ResourcesIdentifiers(R.string.pix_dict_check_same_owner_title, R.string.pix_dict_check_same_owner_message) to 500,
                null to 200,
                null to 200,
                null to 200,
                ResourcesIdentifiers(
                    R.string.pix_dict_check_not_found_title,
                    R.string.pix_dict_check_not_found_message,
                    R.string.pix_dict_check_not_found_button
                ) to 400
            ),
            router.shown
        )
    }
}
