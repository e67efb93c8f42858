package br.com.daldadex.iti.reinsertionaftersales.data.provider.files

import androidx.core.content.FileProvider

/**
 * Reinsertion File Provider.
 */
class ReinsertionFileProvider : FileProvider()
