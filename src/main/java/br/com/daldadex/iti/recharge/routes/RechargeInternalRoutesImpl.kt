/*
 * Builds an explicit intent for RechargeMainActivity with no extras or flags; callers start it
 * themselves.
 */
package br.com.daldadex.iti.recharge.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.recharge.presentation.RechargeMainActivity

class RechargeInternalRoutesImpl : RechargeInternalRoutes {
    override fun createMainIntent(context: Context): Intent {
        return Intent(context, RechargeMainActivity::class.java)
    }
}
