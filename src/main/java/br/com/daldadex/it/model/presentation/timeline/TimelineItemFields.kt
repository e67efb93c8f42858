package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO

/** The row's posting details, as the details and receipts read them (row.details.name ...). */
val TimelineItem.details: TimelineItemDetailsVO get() = getTimelineItemVO().details

/** The row's posting transaction, as the details and receipts read it (row.transaction.transactionType ...). */
val TimelineItem.transaction: TimelineItemVO.Transaction get() = getTransaction()

/** The row's posting, under the name the details read it by (row.domainItem.institution ...). */
val TimelineItem.domainItem: TimelineItemVO get() = getTimelineItemVO()

/** The posting's receipt data (payer, pending), as the details read it (row.receipt.isPending ...). */
val TimelineItem.receipt: TimelineItemVO.Receipt get() = getTimelineItemVO().receipt

/** Whether the account holder is a person (PF) or a company (PJ), as the details read it. */
val TimelineItem.personType: PersonType get() = timelineItemType

/** The posting's info block (transaction type, document, account details), as the details read it. */
val TimelineItem.info: TimelineItemVO.Info get() = getTimelineItemVO().info

/** The account holder's type (PF/PJ), as the receipts read it. */
val TimelineItem.accountPersonType: PersonType get() = timelineItemType

/** The row's posting, under the name the receipts read it by (row.domainTimelineItem.transactionType ...). */
val TimelineItem.domainTimelineItem: TimelineItemVO get() = getTimelineItemVO()

/** The posting as an event (its type and moment), as the details read it (row.event.timestamp ...). */
val TimelineItem.event: TimelineItemVO get() = getTimelineItemVO()

/** Whether who sent the money (the account holder) is a person (PF) or a company (PJ), as the receipts read it. */
val TimelineItem.sourcePersonType: PersonType get() = timelineItemType

/** Whether who received the money (the other side) is a person (PF) or a company (PJ), as the receipts read it. */
val TimelineItem.destinationPersonType: PersonType get() = counterpartyType

/** The posting's details, under the name the payment request details read them by (row.detail.message ...). */
val TimelineItem.detail: TimelineItemDetailsVO get() = getTimelineItemVO().details
