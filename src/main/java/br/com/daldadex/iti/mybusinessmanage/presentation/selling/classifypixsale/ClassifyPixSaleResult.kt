/*
 * Lists three outcomes as a Parcelable enum, so a value can travel inside a Bundle or Intent.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class ClassifyPixSaleResult : Parcelable {
    RELOAD_VIEW,
    SALE_PIX_CLASSIFIED,
    GENERIC_ERROR
}
