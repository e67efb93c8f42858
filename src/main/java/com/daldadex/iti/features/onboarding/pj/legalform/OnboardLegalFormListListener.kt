/*
 * Callback the legal form list uses to give a tapped item's code to its host.
 */
package com.daldadex.iti.features.onboarding.pj.legalform

interface OnboardLegalFormListListener {
    fun onLegalFormSelected(legalFormCode: String)
}
