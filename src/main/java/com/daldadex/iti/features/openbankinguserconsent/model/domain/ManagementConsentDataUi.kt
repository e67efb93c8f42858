/*
 * Parcelable screen state that carries the status filters, the status nodes and a hasConsent flag
 * together when parcelled.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.domain

import android.os.Parcelable
import com.daldadex.iti.features.openbankinguserconsent.ui.components.filter.model.FilterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagementConsentDataUi(
    val statusFilters: List<FilterItem>,
    val statusNodes: List<ManagementConsentNodeUi>,
    val hasConsent: Boolean
) : Parcelable
