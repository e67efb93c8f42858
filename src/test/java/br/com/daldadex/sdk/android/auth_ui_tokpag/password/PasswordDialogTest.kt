/*
 * Exercises PasswordDialog through the electronic password controller and AuthUiManager on top of
 * the auth UI. The first test records each callback method as a word and checks that the header
 * close reports only a dismissal. The second starts the password flow twice and checks that the
 * fragment manager holds one dialog, the same instance getEletronicPasswordView returns. It also
 * dismisses that dialog at its end, so later tests start without it.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.password

import br.com.daldadex.sdk.android.auth_ui_tokpag.AuthUiManager
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.ButtonIcon
import br.com.daldadex.sdk.android.auth_ui_tokpag.idle
import br.com.daldadex.sdk.android.auth_ui_tokpag.startAuthUi
import br.com.daldadex.sdk.android.authcore.login.EletronicPasswordCallback
import br.com.daldadex.sdk.android.authcore.login.EletronicPasswordController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordDialogTest {

    @Test
    fun `the electronic password recovery shows the password screen, whose close tells the screen callback and stops in hiding the keyboard`() {
        val activity = startAuthUi()
        val told = mutableListOf<String>()
        // Each callback method appends its own word, so the list shows which ones fired and in
        // what order.
        EletronicPasswordController.getInstance().eletronicPasswordRecovery("T1", "C1", object : EletronicPasswordCallback {
            override fun onSucess(`object`: Any?) { told += "success" }
            override fun onError(`object`: Any?) { told += "error" }
            override fun onDismissEletronicPassword() { told += "dismissed" }
        })
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(PasswordDialog.TAG) as PasswordDialog
        val close = dialog.requireView().findViewById<ButtonIcon>(R.id.btnHeaderClose)
        // BaseDialog.hideKeyboard logs under a tag whose data the file holds empty.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { close.performClick() }
        assertEquals(listOf("dismissed"), told)
    }

    @Test
    fun `the password flow started again while its screen shows keeps that one screen`() {
        val activity = startAuthUi()
        val manager = AuthUiManager.newInstance()
        // The manager is one for the app: a screen left shown by an earlier test is closed first.
        val dialog = manager.getEletronicPasswordView() as PasswordDialog
        // A dialog that is not added is left alone. idle() lets the removal finish before the flow
        // starts.
        if (dialog.isAdded) dialog.dismissAllowingStateLoss().also { idle() }

        manager.initPasswordFlow(null, 4)
        idle()
        // A second start while the screen shows must not add another PasswordDialog. The list
        // equality also proves it is the very instance from getEletronicPasswordView.
        manager.initPasswordFlow(null, 4)
        idle()
        assertEquals(listOf(dialog), activity.supportFragmentManager.fragments.filterIsInstance<PasswordDialog>())
        dialog.dismissAllowingStateLoss()
        idle()
    }
}
