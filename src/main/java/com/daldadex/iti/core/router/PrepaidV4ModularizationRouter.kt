package com.daldadex.iti.core.router

import android.content.Context
import android.content.Intent

/** Navigation into the prepaid card flows. */
interface PrepaidV4ModularizationRouter {
    fun openPrepaidReissueFlow(context: Context, activeMigration: Boolean, mustBlock: Boolean): Intent
}
