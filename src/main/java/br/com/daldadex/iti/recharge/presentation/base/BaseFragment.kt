/*
 * Base fragment that resolves its Koin injections through RechargeComponent.
 */
package br.com.daldadex.iti.recharge.presentation.base

import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment

abstract class BaseFragment(layout: Int? = null) : BaseComponentCoreFragment(layout),
    RechargeComponent
