package br.com.daldadex.it.sdkinitializer.observability.trackers

import com.datadog.android.log.Logger

/**
 * Observability of the sign-in journey (the login screens' [br.com.daldadex.it.features.authentication.login.LoginTrackingViewModel]):
 * each step the sign-in reaches, and each message it shows, is logged through Datadog's logger.
 */
object LoginTracker {

    private const val TAG = "LoginTracker"
    private const val STEP_KEY = "login_step"
    private const val MESSAGE_KEY = "login_message"

    private val logger = Logger(TAG)

    fun trackStepOne() = trackStep(1)

    fun trackStepTwo() = trackStep(2)

    fun trackStepThree() = trackStep(3)

    fun trackStepFour() = trackStep(4)

    fun trackStepFive() = trackStep(5)

    fun trackStepSix() = trackStep(6)

    fun trackStepSeven() = trackStep(7)

    fun trackStepEight() = trackStep(8)

    fun trackStepNine() = trackStep(9)

    fun trackStepTen() = trackStep(10)

    fun trackStepEleven() = trackStep(11)

    fun trackStepTwelve() = trackStep(12)

    fun trackStepThirteen() = trackStep(13)

    /** The sign-in showed the message [message] (a dialog of the sign-in's). */
    fun trackMessage(message: String) {
        logger.i(message = "LOGIN MESSAGE $message", attributes = mapOf(MESSAGE_KEY to message))
    }

    private fun trackStep(step: Int) {
        logger.i(message = "LOGIN STEP $step", attributes = mapOf(STEP_KEY to step))
    }
}
