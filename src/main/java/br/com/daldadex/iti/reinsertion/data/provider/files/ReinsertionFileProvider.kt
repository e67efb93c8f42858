/*
 * Subclasses FileProvider unchanged, giving the module its own provider class.
 */
package br.com.daldadex.iti.reinsertion.data.provider.files

import androidx.core.content.FileProvider

class ReinsertionFileProvider : FileProvider()
