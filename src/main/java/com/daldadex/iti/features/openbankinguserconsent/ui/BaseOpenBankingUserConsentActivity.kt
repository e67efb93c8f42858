/*
 * Base activity for the consent screens: after the core onCreate runs, it passes the name from
 * getSourceName to the injected view model. It also caches view lookups by id.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui

import android.os.Bundle
import android.view.View

import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.features.openbankinguserconsent.extensions.getSourceName

import javax.inject.Inject

@Suppress("LeakingThis")
open class BaseOpenBankingUserConsentActivity(private val layoutId: Int) : BaseCoreActivity(layoutId, true) {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    @Inject
    lateinit var viewModel: OpenBankingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSourceName()
    }

    private fun initSourceName() {
        val sourceName = getSourceName()
        viewModel.setSourceName(sourceName)
    }

    open fun findCachedViewById(id: Int): View? {
        // Only views that are found get cached, so a missing id is looked up again on every call.
        return viewCache[id] ?: (findViewById<View>(id)?.also { viewCache[id] = it })
    }
}
