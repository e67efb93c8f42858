/*
 * Parcelable input that carries the key name for keyInfoIntent.
 */
package br.com.daldadex.iti.pix.keys.routes.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PixKeyInfoParams(val keyName: String) : Parcelable
