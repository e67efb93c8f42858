/*
 * Limits start to three fixed entry points, each object wrapping one NavigateWayout.Source that
 * becomes the extra and config key.
 */
package com.daldadex.iti.features.wayout.initializer

import com.daldadex.iti.common.navigate.wayout.NavigateWayout

sealed class WayoutSource(val source: NavigateWayout.Source) {

    object Accreditation: WayoutSource(NavigateWayout.Source.ACCREDITATION)

    object CreditCard: WayoutSource(NavigateWayout.Source.CREDIT_CARD)

    object Loan: WayoutSource(NavigateWayout.Source.LOAN)

}
