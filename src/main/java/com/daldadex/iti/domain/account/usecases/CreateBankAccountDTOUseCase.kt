package com.daldadex.iti.domain.account.usecases

import com.daldadex.iti.data.session.Session
import com.daldadex.iti.domain.models.data.BankAccountDTO

/** The client's bank account as requests carry it; the session holds no account fields, so they stay empty. */
class CreateBankAccountDTOUseCase {
    fun execute(client: Session): BankAccountDTO = BankAccountDTO()
}
