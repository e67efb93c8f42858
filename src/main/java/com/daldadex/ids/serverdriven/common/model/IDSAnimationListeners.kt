/*
 * Holds Beagle Action lists for each animation lifecycle event, matching the six callbacks of
 * IAnimationListeners; every list defaults to null.
 */
package com.daldadex.ids.serverdriven.common.model

import br.com.zup.beagle.android.action.Action

data class IDSAnimationListeners(
    val onStart: List<Action>? = null,
    val onEnd: List<Action>? = null,
    val onCancel: List<Action>? = null,
    val onRepeat: List<Action>? = null,
    val onResume: List<Action>? = null,
    val onPause: List<Action>? = null
)
