/*
 * Declares six nullable animation lifecycle callbacks: start, end, cancel, repeat, resume and
 * pause.
 */
package com.daldadex.ids.serverdriven.common.model

interface IAnimationListeners {
    val onStart: OnStart?
    val onEnd: OnEnd?
    val onCancel: OnCancel?
    val onRepeat: OnRepeat?
    val onResume: OnResume?
    val onPause: OnPause?
}
