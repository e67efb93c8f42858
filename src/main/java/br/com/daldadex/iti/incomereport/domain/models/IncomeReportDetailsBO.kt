/*
 * An empty domain model with no fields or members.
 */
package br.com.daldadex.iti.incomereport.domain.models

class IncomeReportDetailsBO
