/*
 * Gives login screens one call per funnel step and per notable screen event, each forwarding
 * straight to LoginTracker with no state or checks of its own.
 */
package br.com.daldadex.it.features.authentication.login

import br.com.daldadex.it.sdkinitializer.observability.trackers.LoginTracker
import com.daldadex.iti.core.base.BaseViewModel

class LoginTrackingViewModel : BaseViewModel() {

    /**
     * Step methods map one to one onto LoginTracker's dedicated functions, so adding a step needs
     * a matching tracker function.
     */
    fun reportStepOne() {
        LoginTracker.trackStepOne()
    }

    fun reportStepTwo() {
        LoginTracker.trackStepTwo()
    }

    fun reportStepThree() {
        LoginTracker.trackStepThree()
    }

    fun reportStepFour() {
        LoginTracker.trackStepFour()
    }

    fun reportStepFive() {
        LoginTracker.trackStepFive()
    }

    fun reportStepSix() {
        LoginTracker.trackStepSix()
    }

    fun reportStepSeven() {
        LoginTracker.trackStepSeven()
    }

    fun reportStepEight() {
        LoginTracker.trackStepEight()
    }

    fun reportStepNine() {
        LoginTracker.trackStepNine()
    }

    fun reportStepTen() {
        LoginTracker.trackStepTen()
    }

    fun reportStepEleven() {
        LoginTracker.trackStepEleven()
    }

    fun reportStepTwelve() {
        LoginTracker.trackStepTwelve()
    }

    fun reportStepThirteen() {
        LoginTracker.trackStepThirteen()
    }

    /**
     * Message methods instead share trackMessage and differ only by the literal event name, so
     * changing a literal changes the name that gets recorded.
     */
    fun enterPgToCreateAnAccountMessage() = LoginTracker.trackMessage("enterPgToCreateAnAccount")

    fun clickedOnCreateAnAccountMessage() = LoginTracker.trackMessage("clickedOnCreateAnAccount")

    fun clickedOnGotItOnAccountBlockedMessage() = LoginTracker.trackMessage("clickedOnGotItOnAccountBlocked")

    fun enterPgToRecoverAccessMyPasswordBlockedMessage() = LoginTracker.trackMessage("enterPgToRecoverAccessMyPasswordBlocked")

    fun loginWeCannotSignYouInMessage() = LoginTracker.trackMessage("loginWeCannotSignYouIn")

    fun viewCnpjScreenMessage() = LoginTracker.trackMessage("viewCnpjScreen")

}
