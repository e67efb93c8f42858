/*
 * Entry point that builds an explicit Intent for LimitBoosterActivity, which callers then start
 * themselves.
 */
package br.com.daldadex.feature.cards.limitbooster

import android.content.Context
import android.content.Intent
import br.com.daldadex.feature.cards.limitbooster.view.activity.LimitBoosterActivity

object CardsLimitBooster {

    fun createIntent(context: Context): Intent =
        Intent(context, LimitBoosterActivity::class.java)

}
