/*
 * Assembles a ReceiveRepository, which needs a ServiceApiBuilder plus six QR code mappers: info,
 * info request, generated request, export, export file request and export file. Seven providers
 * are fixed at construction. get() resolves each one and passes the values, in the same order, to
 * the static provideReceiveRepository. That method forwards them to the module and null-checks its
 * result. All seven parameter types differ, so a reordered call fails to compile rather than
 * passing the wrong mapper at runtime.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileRequestMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeGeneratedRequestMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoRequestMapper;
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesReceiveRepositoryFactory implements Factory<ReceiveRepository> {
  /**
   * The network builder comes first in every parameter list, and the six mapper providers follow
   * it.
   */
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private final Provider<QRCodeInfoMapper> infoMapperProvider;

  /**
   * The info and info request mappers are separate providers, so each get() resolves them
   * independently.
   */
  private final Provider<QRCodeInfoRequestMapper> infoRequestMapperProvider;

  private final Provider<QRCodeGeneratedRequestMapper> generatedRequestMapperProvider;

  private final Provider<QRCodeExportMapper> exportMapperProvider;

  /**
   * The export file request and export file mappers are kept apart from the plain export mapper;
   * each is its own dependency of the module.
   */
  private final Provider<QRCodeExportFileRequestMapper> exportFileRequestMapperProvider;

  private final Provider<QRCodeExportFileMapper> exportFileMapperProvider;

  /**
   * Stores the seven providers without calling any of them, so building this factory never
   * constructs a mapper.
   */
  public UnifiedDataModule_ProvidesReceiveRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<QRCodeInfoMapper> infoMapperProvider,
      Provider<QRCodeInfoRequestMapper> infoRequestMapperProvider,
      Provider<QRCodeGeneratedRequestMapper> generatedRequestMapperProvider,
      Provider<QRCodeExportMapper> exportMapperProvider,
      Provider<QRCodeExportFileRequestMapper> exportFileRequestMapperProvider,
      Provider<QRCodeExportFileMapper> exportFileMapperProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.infoMapperProvider = infoMapperProvider;
    this.infoRequestMapperProvider = infoRequestMapperProvider;
    this.generatedRequestMapperProvider = generatedRequestMapperProvider;
    this.exportMapperProvider = exportMapperProvider;
    this.exportFileRequestMapperProvider = exportFileRequestMapperProvider;
    this.exportFileMapperProvider = exportFileMapperProvider;
  }

  @Override
  public ReceiveRepository get() {
    // One get() triggers seven provider lookups and one module call; a failure in any lookup stops
    // the chain before the repository is built.
    return provideReceiveRepository(serviceApiBuilderProvider.get(), infoMapperProvider.get(), infoRequestMapperProvider.get(), generatedRequestMapperProvider.get(), exportMapperProvider.get(), exportFileRequestMapperProvider.get(), exportFileMapperProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same seven providers in the same order.
   */
  public static UnifiedDataModule_ProvidesReceiveRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<QRCodeInfoMapper> infoMapperProvider,
      Provider<QRCodeInfoRequestMapper> infoRequestMapperProvider,
      Provider<QRCodeGeneratedRequestMapper> generatedRequestMapperProvider,
      Provider<QRCodeExportMapper> exportMapperProvider,
      Provider<QRCodeExportFileRequestMapper> exportFileRequestMapperProvider,
      Provider<QRCodeExportFileMapper> exportFileMapperProvider) {
    return new UnifiedDataModule_ProvidesReceiveRepositoryFactory(serviceApiBuilderProvider, infoMapperProvider, infoRequestMapperProvider, generatedRequestMapperProvider, exportMapperProvider, exportFileRequestMapperProvider, exportFileMapperProvider);
  }

  /**
   * Usable with concrete instances when no providers are involved.
   */
  public static ReceiveRepository provideReceiveRepository(ServiceApiBuilder serviceApiBuilder,
      QRCodeInfoMapper infoMapper, QRCodeInfoRequestMapper infoRequestMapper,
      QRCodeGeneratedRequestMapper generatedRequestMapper, QRCodeExportMapper exportMapper,
      QRCodeExportFileRequestMapper exportFileRequestMapper,
      QRCodeExportFileMapper exportFileMapper) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideReceiveRepository(serviceApiBuilder, infoMapper, infoRequestMapper, generatedRequestMapper, exportMapper, exportFileRequestMapper, exportFileMapper));
  }
}
