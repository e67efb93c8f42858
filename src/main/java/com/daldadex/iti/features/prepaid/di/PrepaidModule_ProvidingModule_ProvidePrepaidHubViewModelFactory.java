/*
 * Builds the prepaid hub view model on demand. Each build pulls one value from each of six
 * dependency providers and hands them, with the module instance, to the module's
 * provideHubViewModel. The static create method and the constructor only store the module and
 * providers, so nothing is resolved until get or createViewModel runs. Each such call asks every
 * provider again, and no result is kept here. A null from the module is rejected by
 * Preconditions.checkNotNull.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.common.domain.account.usecase.GetBalanceUseCase;
import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidIsBalanceVisibleUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidListCardsUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidToggleBalanceVisibleUseCase;
import com.daldadex.iti.features.prepaid.presentation.hub.PrepaidHubViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidHubViewModelFactory implements Factory {

    /**
     * Module whose provideHubViewModel does the actual construction; it is stored as given, with
     * no null check.
     */
    private ProvidingModule module;

    private Provider<GetBalanceUseCase> getBalanceUseCase;

    private Provider<PrepaidListCardsUseCase> listCardsUseCase;

    /**
     * Boxed flag supplier whose value is unboxed to a primitive boolean in createViewModel, so a
     * null from this provider would throw NullPointerException there.
     */
    private Provider<Boolean> balanceVisible;

    private Provider<PrepaidCardShownAdvantagesUseCase> cardShownAdvantagesUseCase;

    private Provider<PrepaidIsBalanceVisibleUseCase> isBalanceVisibleUseCase;

    private Provider<PrepaidToggleBalanceVisibleUseCase> toggleBalanceVisibleUseCase;

    /**
     * Only keeps references; no provider is called while the factory itself is being built.
     */
    public PrepaidModule_ProvidingModule_ProvidePrepaidHubViewModelFactory(
        ProvidingModule module,
        Provider<GetBalanceUseCase> getBalanceUseCase,
        Provider<PrepaidListCardsUseCase> listCardsUseCase,
        Provider<Boolean> balanceVisible,
        Provider<PrepaidCardShownAdvantagesUseCase> cardShownAdvantagesUseCase,
        Provider<PrepaidIsBalanceVisibleUseCase> isBalanceVisibleUseCase,
        Provider<PrepaidToggleBalanceVisibleUseCase> toggleBalanceVisibleUseCase) {
        this.module = module;
        this.getBalanceUseCase = getBalanceUseCase;
        this.listCardsUseCase = listCardsUseCase;
        this.balanceVisible = balanceVisible;
        this.cardShownAdvantagesUseCase = cardShownAdvantagesUseCase;
        this.isBalanceVisibleUseCase = isBalanceVisibleUseCase;
        this.toggleBalanceVisibleUseCase = toggleBalanceVisibleUseCase;
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidHubViewModelFactory create(
        ProvidingModule module,
        Provider<GetBalanceUseCase> getBalanceUseCase,
        Provider<PrepaidListCardsUseCase> listCardsUseCase,
        Provider<Boolean> balanceVisible,
        Provider<PrepaidCardShownAdvantagesUseCase> cardShownAdvantagesUseCase,
        Provider<PrepaidIsBalanceVisibleUseCase> isBalanceVisibleUseCase,
        Provider<PrepaidToggleBalanceVisibleUseCase> toggleBalanceVisibleUseCase) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidHubViewModelFactory(module, getBalanceUseCase, listCardsUseCase, balanceVisible, cardShownAdvantagesUseCase, isBalanceVisibleUseCase, toggleBalanceVisibleUseCase);
    }

    /**
     * Untyped entry point required by the raw Factory interface; callers get the
     * PrepaidHubViewModel from createViewModel typed as Object.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    /**
     * Resolves the six providers in argument order, left to right as Java evaluates arguments,
     * then calls the static helper. A provider that throws stops the build before the module is
     * reached.
     */
    public PrepaidHubViewModel createViewModel() {
        return provideHubViewModel(module,
                getBalanceUseCase.get(),
                listCardsUseCase.get(),
                balanceVisible.get(),
                cardShownAdvantagesUseCase.get(),
                isBalanceVisibleUseCase.get(),
                toggleBalanceVisibleUseCase.get());
    }

    /**
     * Static, so the same construction can be reached without a factory instance when the
     * dependencies are already resolved. It throws NullPointerException if the module returns
     * null, rather than passing null on.
     */
    public static PrepaidHubViewModel provideHubViewModel(ProvidingModule module,
            GetBalanceUseCase getBalanceUseCase,
            PrepaidListCardsUseCase listCardsUseCase,
            boolean balanceVisible,
            PrepaidCardShownAdvantagesUseCase cardShownAdvantagesUseCase,
            PrepaidIsBalanceVisibleUseCase isBalanceVisibleUseCase,
            PrepaidToggleBalanceVisibleUseCase toggleBalanceVisibleUseCase) {
        return Preconditions.checkNotNull(module.provideHubViewModel(getBalanceUseCase,
                listCardsUseCase,
                balanceVisible,
                cardShownAdvantagesUseCase,
                isBalanceVisibleUseCase,
                toggleBalanceVisibleUseCase));
    }
}
