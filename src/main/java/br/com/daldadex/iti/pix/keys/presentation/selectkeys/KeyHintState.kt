/*
 * Closed set of key hint states: idle, loading, invalid, a found hint carrying its value and type,
 * or an email or phone hint not found.
 */
package br.com.daldadex.iti.pix.keys.presentation.selectkeys

import br.com.daldadex.iti.pix.keys.routes.params.KeyType

internal sealed class KeyHintState {

    object InvalidHint : KeyHintState()

    object LoadingHint : KeyHintState()

    object KeyHintStateIdle : KeyHintState()

    class HintFound(
        val keyValue: String,
        val keyType: KeyType
    ) : KeyHintState()

    class EmailOrPhoneHintNotFound(
        val keyType: KeyType
    ) : KeyHintState()
}
