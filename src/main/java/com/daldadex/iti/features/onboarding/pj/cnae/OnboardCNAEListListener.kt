/*
 * Callback through which CNAE rows report a tap, implemented by the list screen.
 */
package com.daldadex.iti.features.onboarding.pj.cnae

interface OnboardCNAEListListener {
    fun onCnaeSelected(position: Int)
}
