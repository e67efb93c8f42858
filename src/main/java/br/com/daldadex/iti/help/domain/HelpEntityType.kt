/*
 * Enumerates the two kinds PF and PJ; valueOf accepts only these exact names.
 */
package br.com.daldadex.iti.help.domain

enum class HelpEntityType { PF, PJ }
