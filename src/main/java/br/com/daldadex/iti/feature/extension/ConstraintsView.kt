/*
 * Mutable data holder of two view IDs, their sides and a margin, all as integers.
 */
package br.com.daldadex.iti.feature.extension

data class ConstraintsView(
    var startID: Int,
    var startSide: Int,
    var endID: Int,
    var endSide: Int,
    var margin: Int
)
