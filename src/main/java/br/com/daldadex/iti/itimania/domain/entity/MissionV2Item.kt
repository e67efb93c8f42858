/*
 * A second-version mission that holds only its status, which is null by default.
 */
package br.com.daldadex.iti.itimania.domain.entity

import br.com.daldadex.iti.itimania.data.dto.MissionStatus

data class MissionV2Item(val status: MissionStatus? = null)
