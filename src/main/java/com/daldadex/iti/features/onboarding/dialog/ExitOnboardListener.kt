/*
 * Callback fired when the user confirms leaving onboarding, before navigating home.
 */
package com.daldadex.iti.features.onboarding.dialog

interface ExitOnboardListener {
    fun onExit()
}
