/*
 * Declares the deletion flow's navigation targets; each takes a Context, and the web view also
 * takes a URL.
 */
package br.com.daldadex.iti.deleteaccount.routes

import android.content.Context

interface DeleteAccountRouter {
    fun navigateToStart(context: Context)
    fun navigateToPendencies(context: Context)
    fun navigateToConfirmation(context: Context)
    fun navigateToMain(context: Context)
    fun navigateToWebView(context: Context, url: String)
}
