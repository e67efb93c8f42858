package com.daldadex.iti.features.creditcard.data.model

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

/** True when the list holds a toggle with [id]. */
fun List<ToggleResponse>.hasToggle(id: String): Boolean = any { it.id == id }

/** This toggle as data: enabled when it is on and has no reason against it. */
fun ToggleResponse.toToggleData(): ToggleData = SimpleToggleData(
    id = id,
    state = if (enabled && reasonId.isNullOrEmpty()) ToggleEnabled else ToggleDisabled(reasonId)
)

data class SimpleToggleData(override val id: String, override val state: ToggleState) : ToggleData

object ToggleEnabled : ToggleState.Enabled

data class ToggleDisabled(val reasonId: String?) : ToggleState.Disabled
