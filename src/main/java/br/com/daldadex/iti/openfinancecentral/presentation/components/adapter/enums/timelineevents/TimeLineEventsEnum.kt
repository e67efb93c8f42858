/*
 * Lists timeline event kinds, each with an integer key and an analytics tag name.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.timelineevents

enum class TimeLineEventsEnum(val key: Int, val tagAnalytics: String) {
    OPB_DATE_EVENT(0, ""),
    OPB_AUTHORIZED(1, "PagamentoAutorizado"),
    OPB_SUCCESSFUL_PAYMENT(2, "PagamentoConcluido"),
    OPB_UNSUCCESSFUL_PAYMENT(3, "PagamentoNaoConcluido"),
    OPB_SCHEDULE_AUTHORIZED(4, "PagamentoAgendadoAutorizado"),
    OPB_SCHEDULED_PAYMENT(5, "PagamentoAgendado"),
    OPB_UNSUCCESSFUL_SCHEDULED_PAYMENT(6, "PagamentoAgendadoNaoConcluido"),
    OPB_SUCCESSFUL_SCHEDULED_PAYMENT(8, "PagamentoConcluido"),
    OPB_SCHEDULED_PAYMENT_CANCELED(9, "PagamentoAgendadoCancelado"),
    /**
     * The key 7 is declared after 8 and 9, so ordinal order and key order differ; look events up
     * by key, not by ordinal.
     */
    OPB_EVENT_NOT_MAPPED(7, "")

}
