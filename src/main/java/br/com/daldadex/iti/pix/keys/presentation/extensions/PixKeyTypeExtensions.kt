/*
 * Maps each key type to its on-screen name and to its theme icon.
 */
package br.com.daldadex.iti.pix.keys.presentation.extensions

import android.content.Context
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import com.daldadex.ids.components.extension.themeIcon

/** The key type's name on screen; [simpleName], when given, replaces it. */
fun PixKey.PixKeyType.toDisplayName(contextRef: Context, simpleName: String): String =
    simpleName.ifEmpty {
        // Only an empty simpleName falls back to the string resource; a blank one is shown as it
        // is.
        contextRef.getString(
            when (this) {
                PixKey.PixKeyType.CPF -> R.string.pix_my_keys_cpf
                PixKey.PixKeyType.CNPJ -> R.string.pix_my_keys_cnpj
                PixKey.PixKeyType.PHONE -> R.string.pix_my_keys_cellphone
                PixKey.PixKeyType.EMAIL -> R.string.pix_my_keys_email
                PixKey.PixKeyType.RANDOM -> R.string.pix_my_keys_random_key_info
            }
        )
    }

/** The key type's icon from the theme. */
fun PixKey.PixKeyType.toIcon(contextRef: Context): String = themeIcon(
    contextRef,
    when (this) {
        // CPF and CNPJ share the document icon. Like the name mapping, this when lists every type
        // without an else, so a new type must be mapped here before the code compiles.
        PixKey.PixKeyType.CPF, PixKey.PixKeyType.CNPJ -> R.attr.ids_icon_doc_base
        PixKey.PixKeyType.PHONE -> R.attr.ids_icon_mobile_base
        PixKey.PixKeyType.EMAIL -> R.attr.ids_icon_email_base
        PixKey.PixKeyType.RANDOM -> R.attr.ids_icon_key_base
    }
)
