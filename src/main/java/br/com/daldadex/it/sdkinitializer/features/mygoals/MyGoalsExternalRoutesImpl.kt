package br.com.daldadex.it.sdkinitializer.features.mygoals

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity
import br.com.daldadex.iti.migration.presentation.modal.ModalController
import com.daldadex.iti.core.router.ModularizationRouter
import br.com.daldadex.iti.mygoals.routes.MyGoalsExternalRoutes

/**
 * The app's screens the goals open: a help address, the migration modal the hub's answer describes (the
 * migration's own sheet; its button's deep link opened through the app's router) and add money.
 */
class MyGoalsExternalRoutesImpl(
    private val router: ModularizationRouter,
    private val preferences: SharedPreferences
) : MyGoalsExternalRoutes {

    override fun redirect(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun navigate(context: Context, params: HashMap<String, Any>) {
        ModalController(preferences, MIGRATION_MODAL_KEY).showModal(context, params) { deeplink ->
            if (!deeplink.isNullOrEmpty()) context.startActivity(router.getDeeplinkIntent(context, deeplink))
        }
    }

    override fun addMoneyIntent(context: Context): Intent = Intent(context, AddMoneyRoutesInitializerActivity::class.java)

    companion object {
        /** The key the last migration modal shown from the goals is kept under (the app's choice). */
        const val MIGRATION_MODAL_KEY = "mygoals_migration_modal"
    }
}
