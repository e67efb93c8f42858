/*
 * Enumerates the two flows PF and PJ by name.
 */
package br.com.daldadex.iti.help.routes

enum class FlowType { PF, PJ }
