package br.com.daldadex.iti.recallfaces.presentation.base

import androidx.annotation.LayoutRes
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

/** An activity of the flow: injected from the feature's Koin container. */
open class BaseInjectActivity(@LayoutRes layout: Int? = null) :
    BaseComponentCoreActivity(layout), RecallFacesComponent
