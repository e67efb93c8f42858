/*
 * Holds two boolean flags, both false unless set, as a Parcelable for an Android Bundle or Intent.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from both constructor properties.
 */
@Parcelize
class AccreditationLinkSolicitationSuccessParams(
    val isPinPad: Boolean = false,
    val isTapOnPhone: Boolean = false,
) : Parcelable
