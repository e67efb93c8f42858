package br.com.daldadex.iti.sdk.analytics.domain.itau

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics

/** For `by injectItiAnalytics()`: the app's analytics service, looked up on first use. */
fun FragmentActivity.injectItiAnalytics(): Lazy<ItauAnalytics> = lazy { provideAnalytics(this) }
