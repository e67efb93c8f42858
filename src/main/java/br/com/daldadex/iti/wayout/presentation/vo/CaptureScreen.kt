/*
 * Sealed base for capture screen variants; each subclass must supply its own Parcelable
 * implementation, and its analytics may be null.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcelable

sealed class CaptureScreen(
    open val analytics: CaptureScreenAnalytics?,
) : Parcelable
