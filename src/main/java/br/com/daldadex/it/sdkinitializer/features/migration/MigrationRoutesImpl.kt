package br.com.daldadex.it.sdkinitializer.features.migration

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.migration.domain.vo.MultiAccountVO
import br.com.daldadex.iti.migration.presentation.multiaccount.MultiAccountActivity
import br.com.daldadex.iti.migration.routes.MigrationRoutes
import com.daldadex.iti.core.router.ModularizationRouter

/** The app's screens the migration opens: a route registered under [name] (home when none), and its multi-account screen. */
class MigrationRoutesImpl(
    private val router: ModularizationRouter
) : MigrationRoutes {

    override fun createIntent(context: Context, name: String?): Intent =
        if (name.isNullOrEmpty()) router.homeIntent(context) else router.createRouteIntent(context, name)

    override fun createMultiAccountIntent(context: Context, data: MultiAccountVO): Intent =
        Intent(context, MultiAccountActivity::class.java).putExtra(MultiAccountActivity.EXTRA_MULTI_ACCOUNT, data)
}
