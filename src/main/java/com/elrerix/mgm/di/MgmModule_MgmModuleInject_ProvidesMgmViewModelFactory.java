/*
 * Supplies MgmViewModel to the dependency graph. get() asks both providers for fresh values on
 * every call and passes them, with the held module, to the static providesMgmViewModel. That
 * static method calls the module's provideMgmViewModel, so a caller that already has the arguments
 * can skip the factory. A null result from the module fails there instead of reaching the
 * activity.
 */
package com.elrerix.mgm.di;

import com.elrerix.mgm.domain.usecase.GetMgmContentUseCase;
import com.elrerix.mgm.ui.MgmViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The module method is provideMgmViewModel; the factory keeps the name the component calls.
 */
public final class MgmModule_MgmModuleInject_ProvidesMgmViewModelFactory implements Factory<MgmViewModel> {
  private final MgmModule.MgmModuleInject module;

  private final Provider<GetMgmContentUseCase> mgmContentUseCaseProvider;

  private final Provider<Boolean> referAFriendEnabledProvider;

  public MgmModule_MgmModuleInject_ProvidesMgmViewModelFactory(MgmModule.MgmModuleInject module, Provider<GetMgmContentUseCase> mgmContentUseCaseProvider, Provider<Boolean> referAFriendEnabledProvider) {
    this.module = module;
    this.mgmContentUseCaseProvider = mgmContentUseCaseProvider;
    this.referAFriendEnabledProvider = referAFriendEnabledProvider;
  }

  @Override
  public MgmViewModel get() {
    // Both providers are queried again on every call, so whether view models share one use case
    // depends on how those providers are scoped.
    return providesMgmViewModel(module, mgmContentUseCaseProvider.get(), referAFriendEnabledProvider.get());
  }

  public static MgmModule_MgmModuleInject_ProvidesMgmViewModelFactory create(MgmModule.MgmModuleInject module, Provider<GetMgmContentUseCase> mgmContentUseCaseProvider, Provider<Boolean> referAFriendEnabledProvider) {
    return new MgmModule_MgmModuleInject_ProvidesMgmViewModelFactory(module, mgmContentUseCaseProvider, referAFriendEnabledProvider);
  }

  public static MgmViewModel providesMgmViewModel(MgmModule.MgmModuleInject instance, GetMgmContentUseCase mgmContentUseCase, Boolean referAFriendEnabled) {
    // checkNotNullFromProvides throws a NullPointerException when provideMgmViewModel returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMgmViewModel(mgmContentUseCase, referAFriendEnabled));
  }
}
