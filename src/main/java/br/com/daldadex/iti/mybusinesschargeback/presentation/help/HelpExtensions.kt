/*
 * Offers help as a two-option dialog, FAQ first and chat second. The choice is passed to the
 * external routes taken from the module's Koin context.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.help

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinContext
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackExternalRoutes

/** Help: the attendance FAQ or its chat, opened by the app. */
fun Fragment.showHelpBottomSheet(): AlertDialog {
    // The routes are resolved on each call, before the dialog is built.
    val routes = MyBusinessChargebackKoinContext.getKoin().get<MyBusinessChargebackExternalRoutes>()
    val options = arrayOf(getString(R.string.my_business_chargeback_help_faq), getString(R.string.my_business_chargeback_help_chat))
    // Index 0 opens the FAQ and any other index opens the chat, so the order of options must
    // match.
    return AlertDialog.Builder(requireContext())
        .setItems(options) { _, which ->
            if (which == 0) routes.openAttendanceFaq(requireContext()) else routes.openAttendanceChat(requireContext())
        }
        .show()
}
