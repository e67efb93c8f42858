package br.com.daldadex.iti.sdk.analytics.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/** The app's analytics service for a screen (Adjust and Firebase keep one instance each for the app). */
@JvmName("provideAnalyticsFor")
fun provideAnalytics(activity: FragmentActivity): ItauAnalytics = ItauAnalytics(activity.applicationContext)

fun FragmentActivity.provideAnalytics(): ItauAnalytics = provideAnalytics(this)

/** For `by injectItiAnalytics()`: the service, looked up on first use. */
fun FragmentActivity.injectItiAnalytics(): Lazy<ItauAnalytics> = lazy { provideAnalytics(this) }

fun Fragment.injectItiAnalytics(): Lazy<ItauAnalytics> = lazy { provideAnalytics(requireActivity()) }

// The same service under the other names the screens call it by. A screen calls each either on its
// activity or with it; the two forms need JVM names of their own.
@JvmName("getItauAnalyticsFor")
fun getItauAnalytics(activity: FragmentActivity): ItauAnalytics = provideAnalytics(activity)
fun FragmentActivity.getItauAnalytics(): ItauAnalytics = provideAnalytics(this)
@JvmName("itauAnalyticsFor")
fun itauAnalytics(activity: FragmentActivity): ItauAnalytics = provideAnalytics(activity)
fun FragmentActivity.itauAnalytics(): ItauAnalytics = provideAnalytics(this)
@JvmName("getAnalyticsFor")
fun getAnalytics(activity: FragmentActivity): ItauAnalytics = provideAnalytics(activity)
fun FragmentActivity.getAnalytics(): ItauAnalytics = provideAnalytics(this)
@JvmName("provideItauAnalyticsFor")
fun provideItauAnalytics(activity: FragmentActivity): ItauAnalytics = provideAnalytics(activity)
fun FragmentActivity.provideItauAnalytics(): ItauAnalytics = provideAnalytics(this)
@JvmName("analyticsProviderFor")
fun analyticsProvider(activity: FragmentActivity): ItauAnalytics = provideAnalytics(activity)
fun FragmentActivity.analyticsProvider(): ItauAnalytics = provideAnalytics(this)
@JvmName("analyticsOfFor")
fun analyticsOf(activity: FragmentActivity): ItauAnalytics = provideAnalytics(activity)
fun FragmentActivity.analyticsOf(): ItauAnalytics = provideAnalytics(this)
@JvmName("itauAnalyticsOfFor")
fun itauAnalyticsOf(activity: FragmentActivity): ItauAnalytics = provideAnalytics(activity)
fun FragmentActivity.itauAnalyticsOf(): ItauAnalytics = provideAnalytics(this)
fun provideItiAnalytics(activity: FragmentActivity): ItauAnalytics = provideAnalytics(activity)
fun init(activity: FragmentActivity): ItauAnalytics = provideAnalytics(activity)
fun provideInstanceCustom(activity: FragmentActivity): ItauAnalytics = provideAnalytics(activity)
fun FragmentActivity.analytics(): ItauAnalytics = provideAnalytics(this)
fun FragmentActivity.getItiAnalytics(): ItauAnalytics = provideAnalytics(this)
fun FragmentActivity.analyticsFrom(): ItauAnalytics = provideAnalytics(this)
fun FragmentActivity.findItauAnalytics(): ItauAnalytics = provideAnalytics(this)
fun FragmentActivity.getAnalyticsProvider(): ItauAnalytics = provideAnalytics(this)
fun FragmentActivity.getComponentPlugin(): ItauAnalytics = provideAnalytics(this)
fun FragmentActivity.providedAnalytics(): ItauAnalytics = provideAnalytics(this)
