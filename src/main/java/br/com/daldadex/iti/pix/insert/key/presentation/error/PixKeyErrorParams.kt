/*
 * What a key error screen needs: context, title, optional message, the button's text resource and
 * action, and the layout.
 */
package br.com.daldadex.iti.pix.insert.key.presentation.error

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

data class PixKeyErrorParams(
    val context: Context,
    val action: () -> Unit,
    val title: String,
    val message: String?,
    @StringRes val buttonTextRes: Int?,
    @LayoutRes val layoutRes: Int
)
