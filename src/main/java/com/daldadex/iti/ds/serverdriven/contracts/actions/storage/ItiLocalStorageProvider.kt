package com.daldadex.iti.ds.serverdriven.contracts.actions.storage

/**
 * A interface que deve ser implementada pelo aplicativo para salvar e recuperar dados locais
 */
interface ItiLocalStorageProvider {

    enum class StorageType {
        SECURE, UNSECURE
    }

    fun save(key: String, value: Any?, storageType: StorageType): Boolean

    fun retrieve(key: String, clazz: Class<Any>, storageType: StorageType): Any?
}
