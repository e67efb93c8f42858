package br.com.daldadex.iti.feature.features.smarthome.ui

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreActivity
import br.com.daldadex.iti.loanOrigination.R

/**
 * The server-driven loan home the loading screen hands on to when the test decision is NEW_HOME.
 * Its content is rendered by Beagle (a stand-in here), into the container of its layout.
 */
internal class LoanOriginationSmartHomeActivity :
    BaseLoanOriginationCoreActivity(R.layout.loan_origination_smart_home_activity) {

    companion object {
        internal fun newIntent(context: Context): Intent =
            Intent(context, LoanOriginationSmartHomeActivity::class.java)
    }
}
