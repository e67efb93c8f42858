package br.com.daldadex.iti.prepaid.data.source.local

import br.com.daldadex.iti.prepaid.domain.model.business.IncentivePlatformsBO
import br.com.daldadex.iti.prepaid.domain.model.business.virtualplayer.VirtualPlayerBO

/** The partners the virtual card can be used with; iconKey names each one's drawable. */
fun virtualPlayers(): List<VirtualPlayerBO> = listOf(
    VirtualPlayerBO("iFood", "https://www.ifood.com.br", "prepaid_ic_ifood", "iFood", "Pague seus pedidos com o cartão virtual", "Adicionar"),
    VirtualPlayerBO("Uber", "https://www.uber.com", "prepaid_ic_uber", "Uber", "Pague suas viagens com o cartão virtual", "Adicionar")
)

/** The platforms taking part in the recurring card's incentive. */
fun incentiveParticipatingPlatforms(): List<IncentivePlatformsBO> = listOf(
    IncentivePlatformsBO("iFood", "Pedidos pagos com o cartão recorrente"),
    IncentivePlatformsBO("Uber", "Viagens pagas com o cartão recorrente")
)
