package com.daldadex.iti.features.openbankinguserconsent.ui.components.filter.model

import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.SelectableItem
import kotlinx.parcelize.Parcelize

/** A status filter chip of the consent management lists: its code, label, count and selection. */
@Parcelize
data class FilterItem(
    val code: FilterCode,
    val name: String,
    val count: Int,
    override var isActive: Boolean = false
) : SelectableItem, Parcelable
