package br.com.daldadex.iti.pix.keys.domain.usecase.keytransfer

import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.domain.entity.KeyStatus
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The key whose portability another institution asked for, to warn about once a day: the day the
 * warning was last shown is stored, and the same day gives no key.
 */
class GetPortabilityRequestKeyToShowWarning(private val repository: PixKeyRepository) {

    operator fun invoke(entry: DictRootEntry): PixKeyInfo? {
        val key = entry.findKeysByStatus(KeyStatus.PORTABILITY_WAITING_RESOLUTION).firstOrNull() ?: return null
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        if (repository.getLastDate() == today) return null
        repository.setLastDate(today)
        return key
    }
}
