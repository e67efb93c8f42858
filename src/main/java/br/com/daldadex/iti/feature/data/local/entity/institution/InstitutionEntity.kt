package br.com.daldadex.iti.feature.data.local.entity.institution

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An institution the user picked, as the Institution table keeps it. */
@Entity(tableName = "Institution")
data class InstitutionEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Long = 0,
    @ColumnInfo(name = "brand_id")
    val brandId: String?,
    val description: String?,
    val link: String?,
    val name: String?,
    @ColumnInfo(name = "raw_image")
    val rawImage: String?,
    @ColumnInfo(name = "vector_image")
    val vectorImage: Int?,
    val brands: List<String>,
    val isInternalBrand: Boolean,
    val isAvailable: Boolean
)
