/*
 * Parcelable settings that `NotifyUserFragment` reads from its arguments. Title and description
 * are required resource ids, while the nullable ids hide a view or keep the layout default. With
 * the defaults, close finishes the activity, back (hidden) closes only the notice, and both
 * buttons close it.
 */
package br.com.daldadex.iti.managecards.ui.customviews

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotifyUserFragmentConfig(
    val imageView: Int? = null,
    val title: Int,
    val description: Int,
    val primaryButtonText: Int? = null,
    val secondaryButtonText: Int? = null,
    val secondaryButtonTextColor: Int? = null,
    val secondaryButtonHasBackground: Boolean = true,
    val backButtonVisible: Boolean = false,
    val closeButtonVisible: Boolean = true,
    val closeOnlyFragmentWhenCloseButton: Boolean = false,
    val closeOnlyFragmentWhenBackButton: Boolean = true,
    val callOnBackPressedWhenBackButton: Boolean = false,
    val closeWhenClickPrimaryButton: Boolean = true,
    val closeWhenClickSecondaryButton: Boolean = true,
    val primaryButtonBackground: Int? = null,
    val headerTitle: Int? = null,
    val secondaryButtonBackground: Int? = null
) : Parcelable
