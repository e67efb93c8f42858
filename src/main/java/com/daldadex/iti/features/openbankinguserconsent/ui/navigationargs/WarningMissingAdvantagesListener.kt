/*
 * Interface for a missing-advantages warning: it supplies the warning type and receives the
 * primary and secondary button clicks.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

import com.daldadex.iti.features.openbankinguserconsent.core.entity.WarningMissingAdvantagesType

interface WarningMissingAdvantagesListener {

    fun onPrimaryClick()

    fun onSecondaryClick()

    val warningType: WarningMissingAdvantagesType

}
