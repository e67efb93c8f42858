package br.com.daldadex.it.sdkinitializer.features.wayout

import br.com.daldadex.it.modularization.featuretoggle.ItiFeatureToggleRepository
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository

/** The wayout feature's toggles: the signed-in session's, as the app's own toggle repository reads them. */
class ItiWayoutFeatureToggleRepository : FeatureToggleRepository by ItiFeatureToggleRepository()
