/*
 * Callback through which the occupation adapter reports the tapped item.
 */
package com.daldadex.iti.features.onboarding.occupation

interface OnboardOccupationListListener {
    fun onOccupationSelected(occupationVO: OccupationVO)
}
