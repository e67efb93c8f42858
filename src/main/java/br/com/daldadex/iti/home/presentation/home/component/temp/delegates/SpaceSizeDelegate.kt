/*
 * Turns spacing names sent by the server into this module's dimension resource ids, so layouts can
 * use the matching spacing values.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.delegates

import br.com.daldadex.iti.home.R

object SpaceSizeDelegate : ResourceDelegate {

    /**
     * Each known name maps to the resource of the same name, for example "iti_s_m" gives
     * R.dimen.iti_s_m; any other name, such as "big", falls back to R.dimen.iti_s_xs.
     */
    private fun providesSpaceSize(identifier: String): Int =
        when (identifier) {
            "iti_s_xxs" -> R.dimen.iti_s_xxs
            "iti_s_xs" -> R.dimen.iti_s_xs
            "iti_s_s" -> R.dimen.iti_s_s
            "iti_s_m" -> R.dimen.iti_s_m
            "iti_s_l" -> R.dimen.iti_s_l
            "iti_s_xl" -> R.dimen.iti_s_xl
            "iti_s_xxl" -> R.dimen.iti_s_xxl
            "iti_s_xxxl" -> R.dimen.iti_s_xxxl
            "iti_s_xxxs" -> R.dimen.iti_s_xxxs
            else -> R.dimen.iti_s_xs
        }

    override fun provideResourceId(identifier: String): Int = providesSpaceSize(identifier)
}
