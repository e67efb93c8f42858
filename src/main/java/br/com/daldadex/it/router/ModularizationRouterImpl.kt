/*
 * Maps the router calls the features make onto this app's screens. Most members return an intent
 * built by one of three private helpers: screen for activity classes this module links against,
 * appScreen for screens named by class-name constants, and home for the intent HomeRoutes builds.
 * Many members only add an extra or flags to those intents, and navigateOnExit, openHowToPix and
 * startPrepaidHome start the activity themselves. Home alone backs over a dozen members. No state
 * is kept apart from the constant destinyName.
 */
package br.com.daldadex.it.router

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.daldadex.iti.contacts.ui.AttendanceContactActivity
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.activity.CreditProfileActivity
import br.com.daldadex.iti.feature.ui.activity.AttendanceSearchFaqActivity
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity
import br.com.daldadex.iti.home.common.HomeRoutes
import br.com.daldadex.iti.home.ui.HomeActivity
import br.com.daldadex.iti.portability.presentation.feature.hub.SalaryPortabilityHubActivity
import br.com.daldadex.iti.recallfaces.presentation.RecallFacesActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity
import com.daldadex.iti.features.loan.ui.LoanLoadingActivity
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity
import com.daldadex.iti.features.onboarding.useterms.DetailUseTermsActivity
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity

/**
 * The app's [ModularizationRouter]: each member builds the intent of the app screen (or feature entry) its
 * name says. App screens that the features may not link against are named by class name.
 */
class ModularizationRouterImpl : ModularizationRouter {

    /** The screen a generic error's button goes back to. */
    val destinyName: String = HomeActivity::class.java.name

    /**
     * Explicit intent that names the class directly, so renaming the target breaks the build here
     * rather than at run time.
     */
    private fun screen(context: Context, target: Class<out Activity>) = Intent(context, target)

    /**
     * setClassName takes the package from the context, so these intents resolve under whatever
     * package the app runs as; a wrong constant still compiles, and startActivity then throws
     * ActivityNotFoundException.
     */
    private fun appScreen(context: Context, className: String) = Intent().setClassName(context, className)

    /**
     * Builds a new route object on each call; any flags or extras the intent carries come from
     * HomeRoutes.
     */
    private fun home(context: Context) = HomeRoutes.createHomeRoute().createIntent(context)

    // Entry, home and session
    override fun getStartingIntent(context: Context) = appScreen(context, WELCOME)
    override fun getStartIntent(context: Context) = appScreen(context, SPLASH)
    /**
     * The error extra is put for both true and false, so home always finds the key.
     */
    override fun getHomeIntent(context: Context, clearTask: Boolean, isAfterOpFSystemError: Boolean): Intent =
        home(context).putExtra(KEY_AFTER_OPF_ERROR, isAfterOpFSystemError).apply {
            // Clearing the bit keeps the existing back stack; removing a bit the route never set
            // changes nothing.
            if (!clearTask) removeFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    fun getHomeIntent(activity: Activity?): Intent = home(requireNotNull(activity))
    override fun homeIntent(context: Context) = home(context)
    override fun homeRouter(context: Context) = home(context)
    override fun buildHomeIntent(activity: Context) = home(activity)
    /**
     * With no context at hand, the component uses the fixed APP_PACKAGE, so this resolves only
     * when the installed package name equals it, unlike entryIntent, which reaches LOGIN through
     * the context's package.
     */
    override fun sessionIntent(): Intent = Intent().setComponent(ComponentName(APP_PACKAGE, LOGIN))
    override fun entryIntent(context: Context) = appScreen(context, LOGIN)
    override fun helpIntent(context: Context) = screen(context, AttendanceSearchFaqActivity::class.java)
    override fun linkIntent(context: Context) = screen(context, AttendanceContactActivity::class.java)
    /**
     * Implicit view intent: any installed app that handles the URI may open it, and Uri.parse does
     * not validate the string.
     */
    fun linkIntent(context: Context, url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    /**
     * Home told to open the QR code camera; createDestinationIntent returns this same intent.
     */
    override fun createIntent(context: Context): Intent = home(context).putExtra(KEY_OPEN_QR_CODE_CAMERA, true)
    override fun createRootIntent(context: Context) = home(context)
    override fun createDestinationIntent(context: Context) = createIntent(context)
    override fun createLoadingIntent(context: Context) = screen(context, LoanLoadingActivity::class.java)
    override fun createRouteIntent(context: Context, route: String) = ItiNavigation.intentFor(context, route)
    override fun getModularizationIntent(context: Context) = screen(context, CreditProfileActivity::class.java)
    fun getMainIntent(context: Context) = home(context)
    /** The key home is registered under in ItiNavigation. */
    fun getRoute(): String = HomeRoutes.createHomeRoute().key
    fun getRouterIntent(context: Context) = screen(context, MyPixLimitsActivity::class.java)
    fun chatIntent(context: Context) = screen(context, ChatMessengerActivity::class.java)
    fun attendanceFaqIntent(context: Context) = screen(context, AttendanceSearchFaqActivity::class.java)

    // Onboarding
    override fun buildIntent(context: Context, isRetry: Boolean): Intent =
        screen(context, OnboardDocumentActivity::class.java).putExtra(KEY_RETRY, isRetry)
    override fun buildOnboardIntent(context: Context) = screen(context, OnboardDocumentActivity::class.java)
    override fun nextScreenIntent(context: Context) = screen(context, DetailUseTermsActivity::class.java)
    override fun otherScreenIntent(context: Context): Intent =
        screen(context, DetailUseTermsActivity::class.java).putExtra(KEY_SCR_TERMS, true)
    /**
     * NEW_TASK with CLEAR_TASK empties the task before the splash starts, so the splash becomes
     * the only screen and back leaves the app; CLEAR_TASK has an effect only alongside NEW_TASK.
     */
    override fun buildRestartIntent(context: Context): Intent =
        appScreen(context, SPLASH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    override fun navigateOnExit(context: Context) = context.startActivity(buildRestartIntent(context))

    // Features reached by deep link or key
    override fun getIntent(context: Context) = screen(context, GenerateQrCodePixActivity::class.java)
    /**
     * The pix QR code screen with the key under the extra named key; getIntent(context) alone
     * opens the same screen without it.
     */
    override fun getIntentWithKey(context: Context, key: String): Intent = getIntent(context).putExtra(KEY_PIX_KEY, key)
    /**
     * setPackage keeps the view intent inside this app, so only this app's own deep-link handlers
     * can take the link.
     */
    override fun getDeeplinkIntent(context: Context, deepLink: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)
    override fun successIntent(context: Context) = screen(context, RechargeActivity::class.java)
    override fun recallFacesRouteIntent(context: Context) = screen(context, RecallFacesActivity::class.java)
    override fun getProfileIntent(context: Context) = appScreen(context, PROFILE)
    /**
     * The component uses APP_PACKAGE, with no context involved. For example, intent = true and
     * card = false give HomeActivity with NEW_TASK and CLEAR_TOP; card = true picks
     * CreditCardHomeActivity; intent = false adds no flags.
     */
    override fun getHubIntent(intent: Boolean, card: Boolean): Intent =
        Intent().setComponent(ComponentName(APP_PACKAGE, if (card) CreditCardHomeActivity::class.java.name else destinyName))
            .apply { if (intent) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }
    override fun openHowToPix(context: Context) = context.startActivity(helpIntent(context))

    // Credit card deep-link router: the card's own screens, or home
    override fun routerIntent(context: Context) = screen(context, CreditCardHomeActivity::class.java)
    /**
     * These members reuse intents built elsewhere in this class, so changing chatIntent,
     * helpIntent or getProfileIntent also changes what they return.
     */
    override fun secondaryRouterIntent(context: Context) = home(context)
    override fun tertiaryRouterIntent(context: Context) = screen(context, CreditProfileActivity::class.java)
    override fun quaternaryRouterIntent(context: Context) = screen(context, MyPixLimitsActivity::class.java)
    override fun quinaryRouterIntent(context: Context) = chatIntent(context)
    override fun senaryRouterIntent(context: Context) = helpIntent(context)
    override fun septenaryRouterIntent(context: Context) = getProfileIntent(context)
    override fun routerContextIntent(context: Context) = home(context)

    // Prepaid: the card lives on home
    override fun createPrepaidIntent(context: Context) = home(context)
    override fun createHubIntent(context: Context) = home(context)
    override fun createMainIntent(context: Context) = home(context)
    override fun createStartIntent(context: Context) = home(context)
    override fun createFaqIntent(context: Context, title: String): Intent =
        screen(context, PrepaidCardFaqActivity::class.java).putExtra(KEY_TITLE, title)
    /**
     * Home carrying delegateFlag under a key of the same name, put for both values.
     */
    override fun createDebitMigrationIntent(context: Context, delegateFlag: Boolean): Intent =
        home(context).putExtra(KEY_DEBIT_MIGRATION, delegateFlag)
    override fun startPrepaidHome(context: Context) = context.startActivity(createPrepaidIntent(context))

    // Loan and attendance
    override fun openHome(context: Context) = home(context)
    /**
     * A null message is still stored, so the chat screen sees the key with a null value.
     */
    override fun openChat(context: Context, messageGuidance: String?): Intent =
        chatIntent(context).putExtra(KEY_MESSAGE, messageGuidance)
    override fun openAttendanceFaq(context: Context, faqTitle: String): Intent =
        attendanceFaqIntent(context).putExtra(KEY_TITLE, faqTitle)
    override fun openMainAttendanceFaq(context: Context) = attendanceFaqIntent(context)
    override fun openPortability(context: Context) = screen(context, SalaryPortabilityHubActivity::class.java)
    /**
     * The loan loading screen with the contract id; as in openChat, a null id is still put under
     * the key.
     */
    override fun managementIntent(context: Context, contractId: String?): Intent =
        screen(context, LoanLoadingActivity::class.java).putExtra(KEY_CONTRACT_ID, contractId)

    /**
     * The class-name strings are checked only when an intent starts, so a moved or renamed screen
     * must be updated here by hand.
     */
    companion object {
        const val APP_PACKAGE = "br.com.daldadex.it"
        const val SPLASH = "br.com.daldadex.it.features.splashscreen.SplashPageActivity"
        const val WELCOME = "br.com.daldadex.it.features.welcome.WelcomeActivity"
        const val LOGIN = "br.com.daldadex.it.features.login.LoginActivity"
        const val PROFILE = "br.com.daldadex.it.features.profile.ProfileActivity"
        // Extra names shared with the screens that receive them; both sides must use the same
        // string.
        const val KEY_OPEN_QR_CODE_CAMERA = "keyOpenQrCodeCamera"
        const val KEY_AFTER_OPF_ERROR = "isAfterOpFSystemError"
        const val KEY_RETRY = "isRetry"
        const val KEY_SCR_TERMS = "isScrTerms"
        const val KEY_PIX_KEY = "key"
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "messageGuidance"
        const val KEY_DEBIT_MIGRATION = "delegateFlag"
        const val KEY_CONTRACT_ID = "contractId"
    }
}
