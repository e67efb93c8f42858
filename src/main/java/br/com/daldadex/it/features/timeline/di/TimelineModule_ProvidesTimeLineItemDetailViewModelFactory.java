/*
 * Supplies a TimeLineItemDetailsViewModel by handing TimelineModule four use cases and five
 * boolean flags. The constructor and create() capture ten collaborators: the module plus nine
 * Providers. Each get() resolves all nine Providers in one expression and passes them positionally
 * to the static method, which null-checks the module's result. The flags are distinguished only by
 * position, and flag5 sits after the TimeLineDetailsUseCase rather than beside flag1 to flag4.
 * Argument order must therefore be kept in step with the module's signature across the
 * constructor, create(), get() and the static method.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;
import br.com.daldadex.it.model.usecases.AttendanceUseCase;
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase;

import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesTimeLineItemDetailViewModelFactory implements Factory<TimeLineItemDetailsViewModel> {
  private final TimelineModule module;

  private final Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider;

  private final Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider;

  private final Provider<AttendanceUseCase> attendanceUseCaseProvider;

  /**
   * flag1 to flag5 all share Provider<Boolean>, so exchanging any two compiles without error.
   * Their meaning comes only from their position in the module call.
   */
  private final Provider<Boolean> flag1Provider;

  private final Provider<Boolean> flag2Provider;

  private final Provider<Boolean> flag3Provider;

  private final Provider<Boolean> flag4Provider;

  private final Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider;

  /**
   * Placed after timeLineDetailsUseCaseProvider in every parameter list, mirroring the module's
   * parameter order rather than grouping with the other flags.
   */
  private final Provider<Boolean> flag5Provider;

  public TimelineModule_ProvidesTimeLineItemDetailViewModelFactory(TimelineModule module,
      Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider,
      Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider, Provider<Boolean> flag1Provider,
      Provider<Boolean> flag2Provider, Provider<Boolean> flag3Provider,
      Provider<Boolean> flag4Provider, Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider,
      Provider<Boolean> flag5Provider) {
    this.module = module;
    this.downloadPdfBankSlipUseCaseProvider = downloadPdfBankSlipUseCaseProvider;
    this.paymentBarcodeCancelScheduleUseCaseProvider = paymentBarcodeCancelScheduleUseCaseProvider;
    this.attendanceUseCaseProvider = attendanceUseCaseProvider;
    this.flag1Provider = flag1Provider;
    this.flag2Provider = flag2Provider;
    this.flag3Provider = flag3Provider;
    this.flag4Provider = flag4Provider;
    this.timeLineDetailsUseCaseProvider = timeLineDetailsUseCaseProvider;
    this.flag5Provider = flag5Provider;
  }

  @Override
  public TimeLineItemDetailsViewModel get() {
    // Java evaluates arguments left to right, so the Providers are resolved in the listed order,
    // from the PDF use case through flag5. A null Boolean from any flag Provider throws
    // NullPointerException on unboxing. Each call builds a new set of inputs; whether those are
    // shared instances depends on each Provider.
    return provideTimeLineItemDetailViewModel(module, downloadPdfBankSlipUseCaseProvider.get(), paymentBarcodeCancelScheduleUseCaseProvider.get(), attendanceUseCaseProvider.get(), flag1Provider.get(), flag2Provider.get(), flag3Provider.get(), flag4Provider.get(), timeLineDetailsUseCaseProvider.get(), flag5Provider.get());
  }

  public static TimelineModule_ProvidesTimeLineItemDetailViewModelFactory create(
      TimelineModule module,
      Provider<DownloadPdfBankSlipUseCase> downloadPdfBankSlipUseCaseProvider,
      Provider<PaymentBarcodeCancelScheduleUseCase> paymentBarcodeCancelScheduleUseCaseProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider, Provider<Boolean> flag1Provider,
      Provider<Boolean> flag2Provider, Provider<Boolean> flag3Provider,
      Provider<Boolean> flag4Provider, Provider<TimeLineDetailsUseCase> timeLineDetailsUseCaseProvider,
      Provider<Boolean> flag5Provider) {
    return new TimelineModule_ProvidesTimeLineItemDetailViewModelFactory(module, downloadPdfBankSlipUseCaseProvider, paymentBarcodeCancelScheduleUseCaseProvider, attendanceUseCaseProvider, flag1Provider, flag2Provider, flag3Provider, flag4Provider, timeLineDetailsUseCaseProvider, flag5Provider);
  }

  public static TimeLineItemDetailsViewModel provideTimeLineItemDetailViewModel(
      TimelineModule instance, DownloadPdfBankSlipUseCase downloadPdfBankSlipUseCase,
      PaymentBarcodeCancelScheduleUseCase paymentBarcodeCancelScheduleUseCase,
      AttendanceUseCase attendanceUseCase, boolean flag1, boolean flag2, boolean flag3,
      boolean flag4, TimeLineDetailsUseCase timeLineDetailsUseCase, boolean flag5) {
    // Forwards the nine values in the same order they arrive. A null view model from the module
    // causes checkNotNullFromProvides to throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeLineItemDetailViewModel(downloadPdfBankSlipUseCase, paymentBarcodeCancelScheduleUseCase, attendanceUseCase, flag1, flag2, flag3, flag4, timeLineDetailsUseCase, flag5));
  }
}
