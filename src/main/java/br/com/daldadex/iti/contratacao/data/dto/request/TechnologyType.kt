/*
 * Closed set of two request technology codes, L and LM.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

enum class TechnologyType {
    L, LM
}
