package com.daldadex.iti.features.onboarding.biometry

import javax.inject.Inject

/** Maps the biometry A/B test's configuration to its dialog's texts. Its calls come in with the A/B capture screen. */
class ABTestDialogTextVOMapper @Inject constructor()
