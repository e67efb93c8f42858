package br.com.daldadex.iti.recallfaces.presentation.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.recallfaces.analytics.RecallFacesAnalytics
import br.com.daldadex.iti.recallfaces.routes.RecallFacesExternalRoutes
import org.koin.core.component.inject

/** A screen of the flow: injected from the feature's Koin container, with its analytics and the app's routes. */
open class BaseInjectFragment(@LayoutRes layout: Int) : Fragment(layout), RecallFacesComponent {
    protected val analytics = RecallFacesAnalytics()
    protected val routes: RecallFacesExternalRoutes by inject()
}
