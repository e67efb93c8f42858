package br.com.daldadex.it.sdkinitializer.features.multiplecardsetup

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.multiplecard.presentation.address.CardAddressActivity
import br.com.daldadex.iti.multiplecardsetup.route.SetupExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The card setup's ways out: leaving it (close, the card button) goes home, its FAQ button the app's help, and
 * the address screen's edit the multiple card's delivery address screen.
 */
class MultipleCardSetupExternalRoutesImpl(private val router: ModularizationRouter) : SetupExternalRoutes {

    override fun getSetupIntent(context: Context): Intent = router.homeIntent(context)

    override fun getSetupFlowIntent(context: Context): Intent = router.helpIntent(context)

    override fun launchSetup(activity: AppCompatActivity, hasMoreThanOneCard: Boolean, launchHome: Boolean) {
        activity.startActivity(Intent(activity, CardAddressActivity::class.java))
    }
}
