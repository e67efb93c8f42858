/*
 * The sent-data tab supplies its own view model and marks its consent details with the "SENT"
 * source.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent

import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.BaseManagementViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.SharedDataListFragment
import javax.inject.Inject

/** The management tab of the data the user sends to other institutions. */
internal class SentSharedDataFragment : SharedDataListFragment() {

    @Inject
    lateinit var sentSharedDataViewModel: SentSharedDataViewModel

    override val managementViewModel: BaseManagementViewModel
        get() = sentSharedDataViewModel

    /**
     * Passed to the consent details instead of the base class's "RECEIVED".
     */
    override val source = "SENT"
}
