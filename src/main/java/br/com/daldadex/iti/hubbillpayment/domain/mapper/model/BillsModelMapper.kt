package br.com.daldadex.iti.hubbillpayment.domain.mapper.model

/**
 * The mapper of the bills timeline (TimelineItemModel); no file of the hub calls it yet.
 */
class BillsModelMapper
