/*
 * Consent screen activity that gives its layout to the base class and keeps its own view-lookup
 * cache in place of the inherited one.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui

import android.view.View

import com.daldadex.iti.features.openbankinguserconsent.R

class OpenBankingUserConsentActivity : BaseOpenBankingUserConsentActivity(R.layout.activity_open_banking_user_consent) {

    private val localViewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun findCachedViewById(id: Int): View? {
        return localViewCache[id] ?: (findViewById<View>(id)?.also { localViewCache[id] = it })
    }

}
