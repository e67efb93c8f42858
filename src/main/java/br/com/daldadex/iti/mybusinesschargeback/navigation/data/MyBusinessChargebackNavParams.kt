/*
 * Marker interface with no members, grouping chargeback navigation parameter types.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation.data

interface MyBusinessChargebackNavParams
