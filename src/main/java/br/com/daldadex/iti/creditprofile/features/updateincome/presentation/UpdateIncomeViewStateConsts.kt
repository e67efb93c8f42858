/*
 * Declares an empty singleton namespace for view-state constants.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.presentation

object UpdateIncomeViewStateConsts
