package br.com.daldadex.iti.mybusiness.presentation.customviews.extensions

import android.content.Context

import androidx.annotation.BoolRes

/**
 * Extensão para verificar se o recurso Boolean está injetado e válido no projeto que consome a lib, não permitindo que o app quebre
 */
fun Context.safeGetBooleanRes(@BoolRes resId: Int, default: Boolean): Boolean = try {
    resources.getBoolean(resId)
} catch (t: Throwable) {
    default
}
