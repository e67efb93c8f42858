/*
 * Abstracts analytics reporting as one call taking an action and a label.
 */
package br.com.daldadex.iti.deleteaccount.tracker

interface DeleteAccountAnalytics {
    fun trackEvent(action: String, label: String)
}
