/*
 * Parcelable through generated code, so this simulation snapshot can be put in a Bundle or Intent.
 */
package br.com.daldadex.iti.feature.ui.overdue.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OverdueSimulationDataVO(
    val journeyId: Long,
    val totalOverdue: Double,
    val numberInstallments: Int,
    val simulationVOS: List<SimulationDataVO>,
) : Parcelable
