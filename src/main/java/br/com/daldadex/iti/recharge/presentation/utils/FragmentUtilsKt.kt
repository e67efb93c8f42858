/*
 * Lazily provides analytics from the host activity on first read, which throws if the fragment is
 * detached.
 */
package br.com.daldadex.iti.recharge.presentation.utils

import androidx.fragment.app.Fragment
import br.com.daldadex.iti.sdk.analytics.core.provideItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

fun Fragment.itauAnalytics(): Lazy<ItauAnalytics> = lazy {
    provideItauAnalytics(requireActivity())
}
