package br.com.daldadex.iti.managecards.analytics

/***********************************************************************************
 * Metricas analytics tela verify
 *
 ***********************************************************************************/
object VerifyCardTrackerTags {

}
