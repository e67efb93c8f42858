/*
 * Four state specs for password cells, each combining activated, enabled and the error attribute.
 * A negated id requires that state to be absent, as in Android state lists. Disabled, activated
 * and plain enabled all exclude the error state.
 */
@file:JvmName("IdsPasswordCellStateKt")

package com.daldadex.ids.components.internal

val stateDisabled = intArrayOf(
    -android.R.attr.state_activated,
    -android.R.attr.state_enabled,
    -com.daldadex.ids.components.ids_password_code.R.attr.ids_pet_state_error
)
val stateEnabledError = intArrayOf(
    -android.R.attr.state_activated,
    android.R.attr.state_enabled,
    com.daldadex.ids.components.ids_password_code.R.attr.ids_pet_state_error
)
val stateActivated = intArrayOf(
    android.R.attr.state_activated,
    android.R.attr.state_enabled,
    -com.daldadex.ids.components.ids_password_code.R.attr.ids_pet_state_error
)
val stateEnabled = intArrayOf(
    -android.R.attr.state_activated,
    android.R.attr.state_enabled,
    -com.daldadex.ids.components.ids_password_code.R.attr.ids_pet_state_error
)
