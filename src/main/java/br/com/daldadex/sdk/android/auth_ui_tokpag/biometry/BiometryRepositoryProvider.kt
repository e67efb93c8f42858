/*
 * Hands out a new BiometryRepositoryImpl on each invoke, so callers can use the object as a
 * factory function.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry

import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.data.BiometryRepositoryImpl

internal object BiometryRepositoryProvider: () -> BiometryRepositoryImpl {
    public override fun invoke(): BiometryRepositoryImpl {
        return BiometryRepositoryImpl()
    }
}
