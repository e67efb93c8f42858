package com.daldadex.iti.domain.account.usecases

import com.daldadex.iti.data.session.Session
import com.daldadex.iti.domain.models.data.BankAccountDTO
import com.daldadex.iti.domain.models.data.SourceHolderDTO

/** The holder a request is made for: the client's account and whether the client is a person (PF) or a company (PJ). */
class CreateSourceHolderUseCase {
    fun execute(client: Session, bankAccount: BankAccountDTO): SourceHolderDTO =
        SourceHolderDTO(bankAccountDTO = bankAccount, entityType = if (client.isPf()) "PF" else "PJ")
}
