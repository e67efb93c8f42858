/*
 * Checks how ServerErrorMessage builds the error screen model from a server-supplied CustomErrorBO
 * for each CustomErrorType. It also checks how the ResultState helpers treat success and error
 * values. One BO with server texts and a retry primary button is shared by all tests.
 * buildCustomErrorBO resolves two string resources through the Robolectric application context. A
 * request error replaces the BO's texts with those resources, while a server-driven error returns
 * a value equal to its input.
 */
package br.com.daldadex.iti.feature

import br.com.daldadex.iti.feature.data.remote.model.error.ActionTypeError
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorBO
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubButtonActionError
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubButtonType
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubImageError
import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.model.result.getDataOrNull
import br.com.daldadex.iti.feature.data.remote.model.result.mapSuccess
import br.com.daldadex.iti.openbankinguserconsent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentErrorMessageTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The server texts differ from both resource strings, so each text assertion shows which
     * source the built BO used.
     */
    private val bo = CustomErrorBO(
        image = OpenBankingHubImageError.PLANE,
        rawImage = "",
        title = "Server title",
        description = "Server description",
        htmlDescription = "",
        primaryButton = OpenBankingHubButtonActionError(OpenBankingHubButtonType.PRIMARY, "", null, ActionTypeError.RETRY, "retry"),
        secondaryButton = null,
        closeAction = null,
        analyticsPageName = "error",
        titleRes = 0,
        descriptionRes = 0
    )

    @Test
    fun aRequestErrorTakesTheScreenTextsAndAnUntitledButtonReadsClose() {
        // The asserts below expect the first resource as both the title and the primary button's
        // title, and the second resource as the description.
        val built = ServerErrorMessage(bo, CustomErrorType.REQUEST_ERROR)
            .buildCustomErrorBO(R.string.close, R.string.bt_close_label, context)

        assertEquals(context.getString(R.string.close), built.title)
        assertEquals(context.getString(R.string.bt_close_label), built.description)
        assertEquals(context.getString(R.string.close), built.primaryButton?.buttonTitle)
    }

    @Test
    fun aServerDrivenErrorKeepsTheServerTexts() {
        val built = ServerErrorMessage(bo, CustomErrorType.SERVER_DRIVEN)
            .buildCustomErrorBO(R.string.close, R.string.bt_close_label, context)

        // This is checked with equals rather than identity, so a copy with the same fields also
        // passes.
        assertEquals(bo, built)
    }

    @Test
    fun mappingASuccessTurnsItsDataAndAnErrorPassesUnchanged() {
        // Typed as ResultState<Int> so mapSuccess and getDataOrNull are called through the shared
        // result type rather than ResultError itself.
        val error: ResultState<Int> = ResultError(ServerErrorMessage(bo, CustomErrorType.NETWORK))

        // A success is mapped and compared by value (2 becomes "2"). The error must come back as
        // the very same instance, and its data reads as null.
        assertEquals(ResultSuccess("2"), ResultSuccess(2).mapSuccess { it.toString() })
        assertSame(error, error.mapSuccess { it + 1 })
        assertNull(error.getDataOrNull())
    }
}
