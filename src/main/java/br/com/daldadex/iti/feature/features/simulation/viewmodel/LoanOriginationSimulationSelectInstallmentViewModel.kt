/*
 * Marker interface for the installment-selection view model, declaring no members.
 */
package br.com.daldadex.iti.feature.features.simulation.viewmodel

interface LoanOriginationSimulationSelectInstallmentViewModel
