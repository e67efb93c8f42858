package br.com.daldadex.iti.feature.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** A screen or class of the attendance feature that injects from [AttendanceKoinContext]. */
interface AttendanceKoinComponent : KoinComponent {
    override fun getKoin(): Koin = AttendanceKoinContext.koinApp.koin
}
