package br.com.daldadex.iti.feature.core.logo

import br.com.daldadex.iti.openbankinguserconsent.R

/** The icon an institution shows when no logo of its own is stored. */
object DefaultInstitution {
    fun getIconResId(institutionKey: String): Int = R.drawable.generic_institution_light_mode
}
