package br.com.daldadex.iti.managecards.analytics

/***********************************************************************************
 * Metricas analytics tela add e alterar / Validações página adicionar e alterar
 *
 ***********************************************************************************/
object AddCardTrackerTags {

}
