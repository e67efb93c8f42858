package br.com.daldadex.iti.setup.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.RequestAccountCardActivity
import br.com.daldadex.iti.setup.presentation.common.success.FinishActivity
import br.com.daldadex.iti.setup.presentation.menu.finalmenu.FinalMenuActivity

/** The setup's own screens the others open. */
class SetupInternalRouteImpl {
    /** The closing screen of the setup, which answers RESULT_OK when it is done. */
    fun buildLaunchIntent(context: Context) = Intent(context, FinalMenuActivity::class.java)

    /** The success screen; the caller adds the HandleSuccess extra. */
    fun buildSuccessIntent(context: Context) = Intent(context, FinishActivity::class.java)

    /** The account card request's password step; the caller adds the card configuration and type. */
    fun accountCardIntent(context: Context) = Intent(context, RequestAccountCardActivity::class.java)
}
