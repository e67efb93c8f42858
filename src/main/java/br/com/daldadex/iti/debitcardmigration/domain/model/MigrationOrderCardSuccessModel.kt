/*
 * Parcelable order result, which MigrationSuccessActivity reads from its intent extra and shows as
 * the success screen.
 */
package br.com.daldadex.iti.debitcardmigration.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MigrationOrderCardSuccessModel(
    val title: String,
    val status: MigrationOrderCardStatusModel
) : Parcelable
