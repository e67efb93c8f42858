/*
 * Makes implementing classes resolve dependencies from the onboarding feature's isolated Koin
 * application instead of a global one.
 */
package br.com.daldadex.iti.feature.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface OnboardComponent : KoinComponent {
    override fun getKoin(): Koin = OnboardKoinContext.koinApplication.koin
}
