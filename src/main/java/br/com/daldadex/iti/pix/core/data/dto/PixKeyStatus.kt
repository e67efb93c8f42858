/*
 * Maps each Pix key state to a Portuguese text label held in statusValue. EntryCreated and
 * EntryAlreadyExists carry the same label, so a lookup by statusValue alone cannot tell those two
 * apart.
 */
package br.com.daldadex.iti.pix.core.data.dto

enum class PixKeyStatus(val statusValue: String) {
    EntryCreated("cadastrada"),
    EntryInProcess("processando cadastro"),
    EntryKeyInCustodyOfDifferentParticipant("portabilidade pendente"),
    EntryKeyOwnedByDifferentPerson("reivindicação pendente"),
    DeleteInProgress("processando exclusão"),
    PORTABILITY_OPEN("portabilidade enviada"),
    PORTABILITY_REQUESTED("processando portabilidade"),
    OWNERSHIP_OPEN("reivindicação enviada"),
    OWNERSHIP_REQUESTED("processando reivindicação"),
    PORTABILITY_WAITING_RESOLUTION("portabilidade recebida"),
    OWNERSHIP_WAITING_RESOLUTION("reivindicação recebida"),
    OWNERSHIP_CONFIRMED("confirmação pendente"),
    EntryAlreadyExists("cadastrada"),
}
