/*
 * Tracking contract for page views, clicks and errors, plus label helpers. An omitted variablesMap
 * gets a fresh empty HashMap on every call.
 */
package br.com.daldadex.iti.personupdate.tracker

interface PersonUpdateAnalytics {

    fun sendPage(screen: String, variablesMap: HashMap<String, Any> = HashMap())
    fun sendClick(
        clickName: String,
        cleanableLabel: String? = null,
        variablesMap: HashMap<String, Any> = HashMap()
    )
    fun sendError(errorName: String)
    fun joinLabels(vararg labels: String): String
    fun formatLabel(input: String): String
}
