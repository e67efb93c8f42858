/*
 * Shows the double-check dialog layout and, when created, reports this screen to the shared
 * biometry tracker.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.ui

import android.os.Bundle
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.TrackerServiceApp
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.biometry.BiometryTracker
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.biometry.BiometryTrackerPageName
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.base.BaseFragment

internal class DoubleCheckFragment :
    BaseFragment(R.layout.itausdkauth_dialog_double_check) {

    /**
     * The tracker instance comes from TrackerServiceApp, not from this fragment.
     */
    override val trackerTags: BiometryTracker = TrackerServiceApp.biometry

    companion object {
        internal fun newInstance() = DoubleCheckFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen path is cleared and rebuilt as Biometry then Authentication before tracking,
        // so the reported page reflects only this path.
        trackerTags.clearScreen()
        trackerTags.addScreen(BiometryTrackerPageName.Biometry)
        trackerTags.addScreen(BiometryTrackerPageName.Authentication)
        trackerTags.trackerCurrentPage()
    }
}
