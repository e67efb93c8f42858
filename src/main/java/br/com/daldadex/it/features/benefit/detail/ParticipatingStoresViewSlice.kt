package br.com.daldadex.it.features.benefit.detail

import androidx.lifecycle.LifecycleObserver

/**
 * The participating stores' part of the benefit detail screen, bound to the screen's lifecycle (its
 * generated adapter calls [initParticipatingStoresView] on ON_CREATE).
 */
class ParticipatingStoresViewSlice : LifecycleObserver {

    /** The stores' list has nothing to set up before the screen binds it. */
    fun initParticipatingStoresView() = Unit
}
