package br.com.daldadex.iti.contratacao.navigation

import android.app.Activity

/** The screens outside accreditation that its screens open; the app hands it in to AccreditationFeature.initialize. */
interface AccreditationExternalRoutes {
    fun navigateToHome(activity: Activity)
    fun navigateToBusinessHome(activity: Activity)
    fun navigateBack(activity: Activity)
    fun exitAccreditation(activity: Activity)
    fun startWayOutAccreditation(activity: Activity)
    fun navigateToProposal(activity: Activity)
    fun navigateToAccreditedFlow(activity: Activity)
    fun navigateToPixCharge(activity: Activity)
    fun navigateToCommonQuestions(activity: Activity)
    fun navigateToPaymentLink(activity: Activity)
    fun navigateToFeature(activity: Activity)
}
