/*
 * Maps a FlowBiometry value to a BiometryStateFlow: TRANSACTIONAL becomes Transactional and every
 * other value NonTransactional, and Java callers reach it through FlowBiometryKt.
 */
@file:JvmName("FlowBiometryKt")

package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui.states

import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.biometry.BiometryStateFlow

fun FlowBiometry.biometryStateFlow(): BiometryStateFlow {
  return when (this) {
    FlowBiometry.TRANSACTIONAL -> BiometryStateFlow.Transactional
    else -> BiometryStateFlow.NonTransactional
  }
}
