/*
 * Categories of card reissue referenced by ReissueReasonBO.reissueType, covering damage, loss,
 * theft, non-receipt and name changes.
 */
package br.com.daldadex.iti.multiplecard.domain.enumerator

enum class ReissueType {
    BROKEN,
    RENAME,
    CLIENT_ORDER,
    SHAVED,
    RELIEF_LOSS,
    LOST, // PERDA
    ROBBED,
    THEFT, // ROUBO
    UNRECEIVED, // Não recebido
    DAMAGED,// DANIFICADO
    DEFECT,
    INCORRECT_NAME;
}
