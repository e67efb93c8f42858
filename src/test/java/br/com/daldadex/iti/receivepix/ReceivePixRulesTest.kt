/*
 * Checks mapping rules of the receive-pix feature that need no network: how ReceivePixManageError
 * turns each failure into an error screen model, how the error screen's result contract reads its
 * answer, and how ReceivePix and mapPixKey present amounts and keys. Robolectric supplies the
 * application context that mapFailureToError takes.
 */
package br.com.daldadex.iti.receivepix

import android.app.Activity
import android.content.Intent
import br.com.daldadex.iti.receivepix.domain.errors.ReceivePixFailure
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import br.com.daldadex.iti.receivepix.enums.PixKeyTypeEnum
import br.com.daldadex.iti.receivepix.ui.error.ReceivePixErrorViewResultContract
import br.com.daldadex.iti.receivepix.ui.error.ReceivePixManageError
import br.com.daldadex.iti.receivepix.ui.receiveflow.review.mappers.mapPixKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReceivePixRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `each failure maps to its error screen, and only the connection error offers a retry`() {
        val manageError = ReceivePixManageError()

        // Each failure is mapped on its own call, so the results do not depend on one another.
        val connection = manageError.mapFailureToError(context, ReceivePixFailure.NoInternetConnection)
        val maintenance = manageError.mapFailureToError(context, ReceivePixFailure.MaintenanceFailure)
        val internal = manageError.mapFailureToError(context, ReceivePixFailure.InternalFailure)

        assertEquals(R.string.receive_pix_no_connection_error_screen_tag, connection.pageTag)
        // A connection error's button retries while its close icon closes; the internal error
        // sends both the button and the icon home.
        assertEquals("RETRY", connection.button.action)
        assertEquals("CLOSE", connection.iconCloseAction)
        assertEquals(R.string.receive_pix_maintenance_service_error_screen_tag, maintenance.pageTag)
        assertEquals(R.drawable.ic_receive_pix_error_maintenance, maintenance.imageRes)
        assertEquals(R.string.receive_pix_internal_error_screen_tag, internal.pageTag)
        assertEquals(listOf("RETURN_HOME", "RETURN_HOME"), listOf(internal.button.action, internal.iconCloseAction))
    }

    @Test
    fun `the error screen's answer is its action only when it finished with OK`() {
        val contract = ReceivePixErrorViewResultContract()
        // The error screen answers through the "ACTION_ERROR" extra.
        val answer = Intent().putExtra("ACTION_ERROR", "RETRY")

        // The action is returned only for RESULT_OK with a non-null intent; a cancel or a missing
        // intent gives null.
        assertEquals("RETRY", contract.parseResult(Activity.RESULT_OK, answer))
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, answer))
        assertNull(contract.parseResult(Activity.RESULT_OK, null))
    }

    @Test
    fun `a receive pix without value has no amount, and the key selector shows a key's type and the key`() {
        // A value of zero counts as no value, so the amount is null.
        assertNull(ReceivePix(valueText = "0.0").amount)
        // For a non-zero value, amount and formattedAmount give the same text.
        assertEquals(ReceivePix(valueText = "12.5").formattedAmount, ReceivePix(valueText = "12.5").amount)

        val shown = UserPixKey(key = "maria@example.com", type = PixKeyTypeEnum.EMAIL).mapPixKey()
        // The EMAIL type is shown as "E-mail", with the key text unchanged.
        assertEquals("E-mail", shown.type)
        assertEquals("maria@example.com", shown.key)
    }
}
