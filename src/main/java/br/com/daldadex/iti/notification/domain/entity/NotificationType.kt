/*
 * Lists the push event keys the app recognizes and finds the type for a received key. Each entry
 * holds its event key, and toString returns that key, so printing a type gives the raw key. Lookup
 * is an exact, case-sensitive match, and it returns null for an unknown or null key rather than a
 * default.
 */
package br.com.daldadex.iti.notification.domain.entity

enum class NotificationType(val key: String) {
    DEPOSIT("evtPUSH-ITI-DepositoCash"),
    CHAT("evtPUSH-ITI-Chat"),
    TRANSFER_PF("evtPUSH-ITI-TransfPF"),
    TRANSFER_PJ("evtPUSH-ITI-TransfPJ"),
    DECLINED_BILLING("evtPUSH-ITI-CobrancaRecusada"),
    RECEIVED_BILLING_PF("evtPUSH-ITI-CobrancaCobradoPF"),
    RECEIVED_BILLING_PJ("evtPUSH-ITI-CobrancaCobradoPJ"),
    PAYMENT_DENIED("evtPUSH-ITI-PagamentoRecusado"),
    BALANCE_PAYMENT_CANCELED("evtPUSH-ITI-PagamentoCanceladoSaldo"),
    CARD_PAYMENT_CANCELED("evtPUSH-ITI-PagamentoCanceladoCartao"),
    RECHARGE("evtPUSH-ITI-Recarga"),
    INAPP("evtPUSH-ITI-INAPP"),
    BANKSLIP_PAYMENT("evtPUSH-ITI-FeaturePagamentoBoleto"),
    OCCURRENCE_OPENING("evtPUSH-ITI-AberturaOcorrencia"),
    WITHOUT_OCCURRENCE("evtPUSH-ITI-SemOcorrencia"),
    CLOSING_OCCURRENCE("evtPUSH-ITI-EncerramentoOcorrencia"),
    REQUEST_DOC_OCCURRENCE("evtPUSH-ITI-SolicitacaoDocOcorrencia"),
    PRESENT("evtPUSH-ITI-presente"),
    REFER_FRIENDS("evtPUSH-ITI-IndicarAmigos"),
    DEVICE_NOTIFICATION("evtPUSH-ITI-NotificacaoDispositivo"),
    /**
     * This key differs from RECHARGE's only by letter case, so fromKey tells them apart because
     * matching is case-sensitive.
     */
    RECHARGE_NOTIFICATION("evtPUSH-ITI-recarga"),
    SPLIT_ACCOUNT("evtPUSH-ITI-DivisaoContas"),
    ALLEGIANCE("evtPUSH-ITI-estalianca"),
    HOPELESSNESS("evtPUSH-ITI-desfalianca");

    override fun toString() = key

    companion object {
        fun fromKey(key: String?) = values().firstOrNull { it.key == key }
    }
}
