/*
 * Base type for list rows whose layout resource also serves as the adapter's view type.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter

import androidx.annotation.LayoutRes

sealed class MigrationAdvantagesItem(
    @LayoutRes val layout: Int
)
