package br.com.daldadex.iti.pixhub.domain

import br.com.daldadex.iti.pix.core.data.dto.PixKeyStatus
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO

/** True when any key of any type has [status]. */
fun PixKeyListVO.hasKeyWithStatus(status: PixKeyStatus): Boolean =
    listOfNotNull(keysCPF, keysCNPJ, keysEmail, keysPhone, keysRandom).flatten().any { it.status == status }
