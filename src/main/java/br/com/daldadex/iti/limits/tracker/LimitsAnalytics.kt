/*
 * Contract for reporting tracking events by module name and action title, optionally with a public
 * key.
 */
package br.com.daldadex.iti.limits.tracker

interface LimitsAnalytics {

    fun trackEventDetailed(moduleName:String, publicKey:String, actionTitle:String)

    fun trackEvent(moduleName:String, actionTitle:String)

}
