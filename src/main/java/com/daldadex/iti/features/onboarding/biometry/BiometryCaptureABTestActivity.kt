package com.daldadex.iti.features.onboarding.biometry

/**
 * The capture screen of the biometry A/B test (the router opens it in the tokenist flow while the test runs;
 * not in the first commit, written plainest from its injector): the capture screen, under its own screen name.
 */
class BiometryCaptureABTestActivity : BiometryCaptureActivity() {

    override fun getScreenName() = "Introducao2AB"
}
