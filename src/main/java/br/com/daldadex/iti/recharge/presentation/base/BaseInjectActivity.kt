/*
 * Base activity that resolves its Koin injections through RechargeComponent.
 */
package br.com.daldadex.iti.recharge.presentation.base

import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

abstract class BaseInjectActivity(layout: Int? = null) : BaseComponentCoreActivity(layout),
    RechargeComponent
