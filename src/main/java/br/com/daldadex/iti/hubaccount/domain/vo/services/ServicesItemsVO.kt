package br.com.daldadex.iti.hubaccount.domain.vo.services

data class ServicesItemsVO(
    val subtitle: String,          // descricao Card
    val isAction: Boolean,         // true se for acao - false se for mostrar dados
    val icon: String,              // icon associado ao card
    val deeplink: String,          // deeplink associado ao item
    val visible: Boolean           // visibilidade do item
)
