/*
 * Holds the body that reports a push as read or clicked, written by Gson under the SerializedName
 * names.
 */
package br.com.daldadex.iti.notification.domain.entity

import com.google.gson.annotations.SerializedName

data class PushReceptionEvent(
    @SerializedName("tipo_situacao_interacao") private val type: PushReceptionType = PushReceptionType.READ,
    @SerializedName("id_delivery") private val deliveryId: String = "",
    @SerializedName("codigo_protocolo_retorno") private val returnProtocolCode: String = "",
    @SerializedName("id_notificacao_push") private val idNotificacaoPush: String = "",
    @SerializedName("codigo_mensagem_push") private val codigoMensagemPush: String = "",
)
