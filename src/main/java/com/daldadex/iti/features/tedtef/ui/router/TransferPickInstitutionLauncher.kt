/*
 * Gives callers the two institution error screens through a router that is created on first use
 * and kept afterwards.
 */
package com.daldadex.iti.features.tedtef.ui.router

import android.app.Activity

class TransferPickInstitutionLauncher {

    /**
     * By default lazy initializes once under synchronization, so every call shares this one
     * router.
     */
    val transferPickInstitutionErrorRouter by lazy {
        TransferPickInstitutionErrorRouter()
    }

    fun showInstitutionError(activity: Activity) {
        transferPickInstitutionErrorRouter.showInstitutionError(activity)
    }

    fun showPixInstitutionError(activity: Activity) {
        transferPickInstitutionErrorRouter.showPixInstitutionError(activity)
    }
}
