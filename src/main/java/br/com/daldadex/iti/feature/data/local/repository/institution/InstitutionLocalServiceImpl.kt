/*
 * Maps each InstitutionLocalService call one to one onto InstitutionDao, adding no logic of its
 * own. Lookups and deletes by id go through the brand id, and the lookup by key goes through the
 * name.
 */
package br.com.daldadex.iti.feature.data.local.repository.institution

import br.com.daldadex.iti.feature.data.local.database.dao.institution.InstitutionDao
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService

/** The institutions the user picked, kept in the Institution table: the id is the brand id, the key the name. */
class InstitutionLocalServiceImpl(private val institutionDao: InstitutionDao) : InstitutionLocalService {

    /**
     * Returns whatever InstitutionDao.insert returns for the row.
     */
    override suspend fun insertInstitution(institution: InstitutionEntity): Long = institutionDao.insert(institution)

    /**
     * institutionId is a brand id, not the generated _id primary key.
     */
    override suspend fun deleteInstitution(institutionId: String) = institutionDao.deleteByBrandId(institutionId)

    /**
     * Null when no institution has this brand id.
     */
    override suspend fun getInstitutionById(institutionId: String): InstitutionEntity? =
        institutionDao.findByBrandId(institutionId)

    override suspend fun getAllInstitutions(): List<InstitutionEntity> = institutionDao.getAll()

    override suspend fun deleteAllInstitutions() = institutionDao.deleteAll()

    /**
     * key is matched against the institution name, not against any id.
     */
    override suspend fun getInstitutionByKey(key: String): InstitutionEntity? = institutionDao.findByName(key)
}
