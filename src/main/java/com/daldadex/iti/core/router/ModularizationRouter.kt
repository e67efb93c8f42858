package com.daldadex.iti.core.router

import android.content.Context
import android.content.Intent

/**
 * The app's navigation contract for the feature modules: each member builds the Intent of a screen
 * that lives in another module (the app binds the implementation), so a feature can open it without
 * depending on that module.
 */
interface ModularizationRouter {
    // Entry, home and session
    fun getStartingIntent(context: Context): Intent
    fun getStartIntent(context: Context): Intent
    fun getHomeIntent(context: Context, clearTask: Boolean, isAfterOpFSystemError: Boolean): Intent
    fun homeIntent(context: Context): Intent
    fun homeRouter(context: Context): Intent
    fun buildHomeIntent(activity: Context): Intent
    fun sessionIntent(): Intent
    fun entryIntent(context: Context): Intent
    fun helpIntent(context: Context): Intent
    fun linkIntent(context: Context): Intent
    fun createIntent(context: Context): Intent
    fun createRootIntent(context: Context): Intent
    fun createDestinationIntent(context: Context): Intent
    fun createLoadingIntent(context: Context): Intent
    fun createRouteIntent(context: Context, route: String): Intent
    fun getModularizationIntent(context: Context): Intent

    // Onboarding
    fun buildIntent(context: Context, isRetry: Boolean): Intent
    fun buildOnboardIntent(context: Context): Intent

    /** The complete use terms (read from the onboarding's use terms screen). */
    fun nextScreenIntent(context: Context): Intent

    /** The SCR (credit registry) consultation terms. */
    fun otherScreenIntent(context: Context): Intent
    fun buildRestartIntent(context: Context): Intent
    fun navigateOnExit(context: Context)

    // Features reached by deep link or key
    fun getIntent(context: Context): Intent
    fun getIntentWithKey(context: Context, key: String): Intent
    fun getDeeplinkIntent(context: Context, deepLink: String): Intent
    fun successIntent(context: Context): Intent
    fun recallFacesRouteIntent(context: Context): Intent
    fun getProfileIntent(context: Context): Intent
    fun getHubIntent(intent: Boolean, card: Boolean): Intent
    fun openHowToPix(context: Context)

    // Credit card deep-link router
    fun routerIntent(context: Context): Intent
    fun secondaryRouterIntent(context: Context): Intent
    fun tertiaryRouterIntent(context: Context): Intent
    fun quaternaryRouterIntent(context: Context): Intent
    fun quinaryRouterIntent(context: Context): Intent
    fun senaryRouterIntent(context: Context): Intent
    fun septenaryRouterIntent(context: Context): Intent
    fun routerContextIntent(context: Context): Intent

    // Prepaid
    fun createPrepaidIntent(context: Context): Intent
    fun createHubIntent(context: Context): Intent
    fun createMainIntent(context: Context): Intent
    fun createStartIntent(context: Context): Intent
    fun createFaqIntent(context: Context, title: String): Intent
    fun createDebitMigrationIntent(context: Context, delegateFlag: Boolean): Intent
    fun startPrepaidHome(context: Context)

    // Loan and attendance
    fun openHome(context: Context): Intent
    fun openChat(context: Context, messageGuidance: String?): Intent
    fun openAttendanceFaq(context: Context, faqTitle: String): Intent
    fun openMainAttendanceFaq(context: Context): Intent
    fun openPortability(context: Context): Intent
    fun managementIntent(context: Context, contractId: String?): Intent
}
