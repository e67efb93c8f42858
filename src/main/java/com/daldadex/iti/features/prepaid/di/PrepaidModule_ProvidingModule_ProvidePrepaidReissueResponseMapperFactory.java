/*
 * Supplies the reissue response mapper straight from the module, with no other dependencies to
 * resolve. Each get or createMapper call asks the module again, and Preconditions.checkNotNull
 * turns a null result into a NullPointerException.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.mapper.PrepaidReissueResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidReissueResponseMapperFactory implements
        Factory {

    private final ProvidingModule module;

    @Override
    public Object get() {
        return createMapper();
    }

    /**
     * Stores the module only; the mapper is not built until get or createMapper is called.
     */
    public PrepaidModule_ProvidingModule_ProvidePrepaidReissueResponseMapperFactory(
            ProvidingModule module) {
        this.module = module;
    }

    public PrepaidReissueResponseMapper createMapper() {
        return provideReissueResponseMapper(module);
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidReissueResponseMapperFactory create(
            ProvidingModule module) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidReissueResponseMapperFactory(
                module);
    }

    /**
     * Static variant that needs only the module, so callers can obtain the mapper without a
     * factory instance.
     */
    public static PrepaidReissueResponseMapper provideReissueResponseMapper(ProvidingModule module) {
        return Preconditions.checkNotNull(
                module.provideReissueResponseMapper());
    }
}
