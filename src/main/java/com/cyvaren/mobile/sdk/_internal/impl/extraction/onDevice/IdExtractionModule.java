/*
 * Dagger module that wires the on-device ID extraction graph: storage and project helpers,
 * recognition engines, workers such as OCR engines, barcode readers and field mergers, and a large
 * set of pipeline stages. Stages share the Stage type, so most are told apart by a @Named string
 * that the injection site must repeat exactly. Many methods simply bind an interface to a concrete
 * class that Dagger constructs itself. A recurring pair binds the raw implementation under
 * @Unwrapped and binds the plain interface to a wrapper, so a plain request gets the wrapper. No
 * provider carries a scope annotation, so each request runs the method again and gets a new object
 * unless the returned class is scoped elsewhere.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import com.cyvaren.android.abc.image_classification.ImageClassifier;
import com.cyvaren.android.abc.quickextractor.MrzExtractor;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldNameConvention;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.IProjectProvider;
import com.cyvaren.mobile.sdk.extract.id.LocalProjectProvider;
import com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.bundle.BundleCacheProvider;
import com.cyvaren.mobile.sdk.extract.id.bundle.IBundleCacheProvider;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Every provider is an instance method, so the component needs an instance of this module; the
 * class has no fields and only the implicit no-argument constructor, so Dagger can create that
 * instance itself.
 */
@Module
public class IdExtractionModule {

    @Provides
    @Named("_COM_CYVAREN_MOBILE_SDK_EXTRACT_ID_ODE_CACHE_")
    public File provideExtractorCacheDir(Context context) {
        return context.getFilesDir();
    }

    @Provides
    public LocalProjectProvider provideLocalProjectProvider(Context context) {
        // Builds a new LocalProjectProvider from the injected Context on every request, because
        // the method has no scope.
        return new LocalProjectProvider(context);
    }

    /**
     * Delegates to the helper rather than building a provider here, so project-provider setup
     * stays in OnDeviceHelper. Because provideProjectProviderHolder is unscoped, each
     * IProjectProvider request first constructs a new OnDeviceHelper and then asks it for its
     * provider.
     */
    @Provides
    public IProjectProvider provideProjectProvider(OnDeviceHelper holder) {
        return holder.getProjectProvider();
    }

    /**
     * Constructs a fresh OnDeviceHelper from the Context each time; it is what
     * provideProjectProvider draws IProjectProvider from.
     */
    @Provides
    public OnDeviceHelper provideProjectProviderHolder(Context context) {
        return new OnDeviceHelper(context);
    }

    @Provides
    @Named("ATALABAR")
    public com.cyvaren.mobile.sdk.engine.RecognitionEngine provideAtalabarAdapter(
            com.cyvaren.mobile.sdk.engineimpl.AtalabarEngineSource engineSource) {
        return new com.cyvaren.mobile.sdk.wrappers.EngineWrapper(engineSource);
    }

    /**
     * Twin of the "ATALABAR" binding, wrapping the other engine source under the "MANATEE" key;
     * consumers receive it only by asking for RecognitionEngine with this exact name.
     */
    @Provides
    @Named("MANATEE")
    public com.cyvaren.mobile.sdk.engine.RecognitionEngine provideManateeAdapter(
            com.cyvaren.mobile.sdk.engineimpl.ManateeEngineSource engineSource) {
        return new com.cyvaren.mobile.sdk.wrappers.EngineWrapper(engineSource);
    }

    /**
     * Both engine dependencies arrive as Lazy, so neither is built while the graph is assembled.
     * Only the wrapper is resolved: its first get() builds it and later calls on the same Lazy
     * return that object. The result is cast to OnDeviceExtractionEngine, so the wrapper class
     * must be that type or the cast throws ClassCastException at runtime.
     */
    @Provides
    com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractionEngine provideIdExtractionEngine(
            Lazy<OnDeviceExtractionEngine> engine,
            Lazy<com.cyvaren.mobile.sdk.wrappers.ExtractionEngineWrapper> engineWrapper) {
        return (OnDeviceExtractionEngine) engineWrapper.get();
    }

    @Provides
    public MrzExtractor provideMrzExtractor() {
        // Hands out a new MrzExtractor per injection with its no-argument constructor; any
        // consumer that needs to share one instance must hold on to it itself.
        return new MrzExtractor();
    }

    @Provides
    public ImageClassifier provideImageClassifier() {
        // Same as the MRZ extractor: a new ImageClassifier per injection, built with no arguments.
        return new ImageClassifier();
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.ProcessBothImagesPipeline.PROCESS_FRONT_IMAGE_STAGE")
    public com.cyvaren.mobile.sdk.stage.ImageProcessingStage provideFrontImageStage(
            com.cyvaren.mobile.sdk.params.ProcessFrontImageParams params,
            com.cyvaren.mobile.sdk._internal.extraction.id.ImageProcessor imageProcessor,
            com.cyvaren.mobile.sdk._internal.ExtractionContext context) {
        // The image processor received here is the unqualified ImageProcessor, which resolves to
        // ImageProcessorWrapper through provideImageProcessor, not the raw OnDeviceImageProcessor.
        return new com.cyvaren.mobile.sdk.stage.ImageProcessingStage(params, imageProcessor, context);
    }

    /**
     * Back-image counterpart of the front stage, built from ProcessBackImageParams with the same
     * processor and extraction context.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.ProcessBothImagesPipeline.PROCESS_BACK_IMAGE_STAGE")
    public com.cyvaren.mobile.sdk.stage.ImageProcessingStage provideBackImageStage(
            com.cyvaren.mobile.sdk.params.ProcessBackImageParams params,
            com.cyvaren.mobile.sdk._internal.extraction.id.ImageProcessor imageProcessor,
            com.cyvaren.mobile.sdk._internal.ExtractionContext context) {
        return new com.cyvaren.mobile.sdk.stage.ImageProcessingStage(params, imageProcessor, context);
    }

    /**
     * Re-processing reuses ImageProcessingStage with re-process params, but the binding is exposed
     * as the general Stage type, so consumers must inject Stage with this name rather than
     * ImageProcessingStage.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.ReProcessFrontImageStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideReProcessFrontImageStage(
            com.cyvaren.mobile.sdk.params.ReProcessFrontImageParams params,
            com.cyvaren.mobile.sdk._internal.extraction.id.ImageProcessor imageProcessor,
            com.cyvaren.mobile.sdk._internal.ExtractionContext context) {
        return new com.cyvaren.mobile.sdk.stage.ImageProcessingStage(params, imageProcessor, context);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.ReProcessBackImageStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideReProcessBackImageStage(
            com.cyvaren.mobile.sdk.params.ReProcessBackImageParams params,
            com.cyvaren.mobile.sdk._internal.extraction.id.ImageProcessor imageProcessor,
            com.cyvaren.mobile.sdk._internal.ExtractionContext context) {
        return new com.cyvaren.mobile.sdk.stage.ImageProcessingStage(params, imageProcessor, context);
    }

    /**
     * Front and back callback stages share ImageCallbackStage; the params type alone carries the
     * side.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.ProcessFrontImageCallBackStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideProcessFrontCallbackStage(
            com.cyvaren.mobile.sdk.params.FrontImageCallbackParams params) {
        return new com.cyvaren.mobile.sdk.stage.ImageCallbackStage(params);
    }

    /**
     * Back-side callback stage, matching the front one but built from BackImageCallbackParams.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.ProcessBackImageCallBackStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideProcessBackCallbackStage(
            com.cyvaren.mobile.sdk.params.BackImageCallbackParams params) {
        return new com.cyvaren.mobile.sdk.stage.ImageCallbackStage(params);
    }

    /**
     * Assembles the classification step as one composite stage so the pipeline injects a single
     * Stage instead of five.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.ClassifyImageStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideClassifyImageStage(
            com.cyvaren.mobile.sdk.classification.ImageClassifierService classifierService,
            com.cyvaren.mobile.sdk.params.FrontClassifyParams frontParams,
            com.cyvaren.mobile.sdk.params.BackClassifyParams backParams,
            com.cyvaren.mobile.sdk.service.ClassificationValidator validator) {
        // Front and back classify stages share the one classifierService passed in and differ only
        // in their params.
        com.cyvaren.mobile.sdk.stage.ClassifyStage frontStage =
                new com.cyvaren.mobile.sdk.stage.ClassifyStage(classifierService, frontParams);
        com.cyvaren.mobile.sdk.stage.ClassifyStage backStage =
                new com.cyvaren.mobile.sdk.stage.ClassifyStage(classifierService, backParams);
        // The validation stage gets a params object built from both the front and back classify
        // params, so it can relate the two sides' classifications.
        com.cyvaren.mobile.sdk.stage.ClassificationValidationStage validationStage =
                new com.cyvaren.mobile.sdk.stage.ClassificationValidationStage(validator,
                        new com.cyvaren.mobile.sdk.params.ClassificationValidationParams(frontParams, backParams));
        // Two check stages of the same class are told apart only by their params, one for the
        // document side and one for the document type; each params object is created fresh here
        // with no arguments.
        com.cyvaren.mobile.sdk.stage.ClassificationCheckStage sideCheckStage =
                new com.cyvaren.mobile.sdk.stage.ClassificationCheckStage(
                        new com.cyvaren.mobile.sdk.params.DocumentSideCheckParams());
        com.cyvaren.mobile.sdk.stage.ClassificationCheckStage typeCheckStage =
                new com.cyvaren.mobile.sdk.stage.ClassificationCheckStage(
                        new com.cyvaren.mobile.sdk.params.DocumentTypeCheckParams());
        // Hands the five parts over in this order: front, back, validation, side check, type
        // check. The order they run in is decided inside ClassifyImageStage.
        return new com.cyvaren.mobile.sdk.stages.ClassifyImageStage(frontStage, backStage, validationStage,
                sideCheckStage, typeCheckStage);
    }

    /**
     * The three OCR stages (front, back, vertical) are one OcrStage class fed with a different
     * params type each.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.FRONT_OCR")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFrontOcrStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.OcrEngine ocrEngine,
            com.cyvaren.mobile.sdk.params.FrontOcrParams params) {
        // The OcrEngine here is the unqualified binding, which resolves to OnDeviceOcrEngine
        // through provideOcrEngine.
        return new com.cyvaren.mobile.sdk.stage.OcrStage(ocrEngine, params);
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.BACK_OCR")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBackOcrStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.OcrEngine ocrEngine,
            com.cyvaren.mobile.sdk.params.BackOcrParams params) {
        return new com.cyvaren.mobile.sdk.stage.OcrStage(ocrEngine, params);
    }

    /**
     * Vertical OCR variant, selected by VerticalOcrParams, with the same engine binding as front
     * and back.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.VERTICAL_OCR")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideVerticalOcrStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.OcrEngine ocrEngine,
            com.cyvaren.mobile.sdk.params.VerticalOcrParams params) {
        return new com.cyvaren.mobile.sdk.stage.OcrStage(ocrEngine, params);
    }

    /**
     * Back and front image-field stages both use SetImageFieldsStage with the shared
     * ImageFieldSetter, which resolves to OnDeviceImageFieldSetter; the params type picks the
     * side.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.SET_BACK_IMAGE_FIELDS_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideSetBackImageFieldsStage(
            com.cyvaren.mobile.sdk.params.BackImageFieldsParams params,
            com.cyvaren.mobile.sdk._internal.extraction.id.ImageFieldSetter fieldSetter) {
        return new com.cyvaren.mobile.sdk.stage.SetImageFieldsStage(params, fieldSetter);
    }

    /**
     * Front-side variant of the image-field stage, built from FrontImageFieldsParams.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.SET_FRONT_IMAGE_FIELDS_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideSetFrontImageFieldsStage(
            com.cyvaren.mobile.sdk.params.FrontImageFieldsParams params,
            com.cyvaren.mobile.sdk._internal.extraction.id.ImageFieldSetter fieldSetter) {
        return new com.cyvaren.mobile.sdk.stage.SetImageFieldsStage(params, fieldSetter);
    }

    /**
     * The only merge stage that takes the "OCR" qualified merger, which provideOcrDocumentMerger
     * binds to OcrFieldMerger. The other merge stages inject the plain FieldMerger, which is
     * DefaultFieldMerger, so removing the qualifier here would switch this stage to the default
     * merge rules.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.MERGE_OCR")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeOcrStage(
            @Named("OCR") com.cyvaren.mobile.sdk._internal.extraction.id.FieldMerger merger,
            com.cyvaren.mobile.sdk.params.MergeOcrParams params) {
        return new com.cyvaren.mobile.sdk.stage.MergeStage(merger, params);
    }

    /**
     * Post-OCR stage configured only by its params object; it takes no worker.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.POST_OCR")
    public com.cyvaren.mobile.sdk.pipeline.Stage providePostOcrStage(com.cyvaren.mobile.sdk.params.PostOcrParams params) {
        return new com.cyvaren.mobile.sdk.stage.PostOcrStage(params);
    }

    /**
     * Bundles the OCR image stage and the barcode image stage into one sequential composite, so
     * the pipeline injects them as a single named Stage.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.OcrBarcodeImageStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideOcrBarcodeImageStage(
            com.cyvaren.mobile.sdk.stages.OcrImageStage ocrImageStage,
            com.cyvaren.mobile.sdk.stages.BarcodeImageStage barcodeImageStage) {
        // The variable is typed as CompositeStage so addStage is available; the concrete
        // SequentialStage determines how the children are run.
        com.cyvaren.mobile.sdk.pipeline.CompositeStage output = new com.cyvaren.mobile.sdk.composite.SequentialStage();
        // Children are added OCR first, then barcode, and a sequential composite keeps the order
        // in which stages are added.
        output.addStage(ocrImageStage);
        output.addStage(barcodeImageStage);
        return output;
    }

    /**
     * Front and back quick-extract stages share QuickExtractStage and the QuickExtractor binding,
     * which resolves to OnDeviceQuickExtractor; the params type chooses the side.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.QuickExtractPipeline.FRONT_QUICK_EXTRACT")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFrontQuickExtractStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.QuickExtractor quickExtractor,
            com.cyvaren.mobile.sdk.params.FrontQuickExtractParams params) {
        return new com.cyvaren.mobile.sdk.stage.QuickExtractStage(quickExtractor, params);
    }

    /**
     * Back-side quick extract, built from BackQuickExtractParams with the same extractor binding.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.QuickExtractPipeline.BACK_QUICK_EXTRACT")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBackQuickExtractStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.QuickExtractor quickExtractor,
            com.cyvaren.mobile.sdk.params.BackQuickExtractParams params) {
        return new com.cyvaren.mobile.sdk.stage.QuickExtractStage(quickExtractor, params);
    }

    /**
     * Quick classification adjustment stages are built from params alone, one per side.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.QuickExtractPipeline.FRONT_QUICK_ADJUST_CLASSIFICATION")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFrontQuickAdjustStage(
            com.cyvaren.mobile.sdk.params.FrontQuickAdjustParams params) {
        return new com.cyvaren.mobile.sdk.stage.QuickAdjustClassificationStage(params);
    }

    /**
     * Back-side adjustment stage, mirroring the front one with BackQuickAdjustParams.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.QuickExtractPipeline.BACK_QUICK_ADJUST_CLASSIFICATION")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBackQuickAdjustStage(
            com.cyvaren.mobile.sdk.params.BackQuickAdjustParams params) {
        return new com.cyvaren.mobile.sdk.stage.QuickAdjustClassificationStage(params);
    }

    /**
     * Merges quick-extract results with the default FieldMerger binding, not the "OCR" one.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.QuickExtractPipeline.MERGE_QUICK_EXTRACT")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeQuickExtractStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.FieldMerger merger,
            com.cyvaren.mobile.sdk.params.MergeQuickExtractParams params) {
        return new com.cyvaren.mobile.sdk.stage.MergeStage(merger, params);
    }

    /**
     * The swap stage takes its params first and the swapper second; the Params type is supplied by
     * provideIneNameSwapParams, which returns IneNameSwapParams, and the swapper resolves to
     * OnDeviceNameFieldSwapper.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.INE_NAME_SWAP")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideIneNameSwapStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.NameFieldSwapper nameFieldSwapper,
            com.cyvaren.mobile.sdk.stage.IneNameSwapStage.Params params) {
        return new com.cyvaren.mobile.sdk.stage.IneNameSwapStage(params, nameFieldSwapper);
    }

    /**
     * Confidence stage takes params first, then the calculator, which resolves to
     * OnDeviceDocumentConfidenceCalculator.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.DocumentConfidenceStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideDocumentConfidenceStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.DocumentConfidenceCalculator confidenceCalculator,
            com.cyvaren.mobile.sdk.params.DocumentConfidenceParams params) {
        return new com.cyvaren.mobile.sdk.stage.DocumentConfidenceStage(params, confidenceCalculator);
    }

    /**
     * The merge stages for OCR-plus-barcode, quick results and the barcode merges below all use
     * the default FieldMerger and differ only in their params type and key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.MergeOcrBarcodeStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeOcrBarcodeStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.FieldMerger merger,
            com.cyvaren.mobile.sdk.params.MergeOcrBarcodeParams params) {
        return new com.cyvaren.mobile.sdk.stage.MergeStage(merger, params);
    }

    /**
     * Merges quick results using the default merger and MergeQuickResultsParams.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.MergeQuickResultsStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeQuickResultsStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.FieldMerger merger,
            com.cyvaren.mobile.sdk.params.MergeQuickResultsParams params) {
        return new com.cyvaren.mobile.sdk.stage.MergeStage(merger, params);
    }

    /**
     * Barcode stages come in two kinds per side, BarcodeStage and BarcodeStringStage, both driven
     * by the BarcodeReader binding, which resolves to OnDeviceBarcodeReader.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.FrontBarcodeStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFrontBarcodeStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeReader barcodeReader,
            com.cyvaren.mobile.sdk.params.FrontBarcodeParams params) {
        return new com.cyvaren.mobile.sdk.stage.BarcodeStage(barcodeReader, params);
    }

    /**
     * Front string variant: same reader, but a BarcodeStringStage with FrontBarcodeStringParams.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.FrontBarcodeStringStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFrontBarcodeStringStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeReader barcodeReader,
            com.cyvaren.mobile.sdk.params.FrontBarcodeStringParams params) {
        return new com.cyvaren.mobile.sdk.stage.BarcodeStringStage(barcodeReader, params);
    }

    /**
     * Back-side BarcodeStage, built from BackBarcodeParams.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.BackBarcodeStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBackBarcodeStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeReader barcodeReader,
            com.cyvaren.mobile.sdk.params.BackBarcodeParams params) {
        return new com.cyvaren.mobile.sdk.stage.BarcodeStage(barcodeReader, params);
    }

    /**
     * Back-side BarcodeStringStage, built from BackBarcodeStringParams.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.BackBarcodeStringStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBackBarcodeStringStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeReader barcodeReader,
            com.cyvaren.mobile.sdk.params.BackBarcodeStringParams params) {
        return new com.cyvaren.mobile.sdk.stage.BarcodeStringStage(barcodeReader, params);
    }

    /**
     * Merges front barcode fields with the default merger.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.MergeFrontBarcodeStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeFrontBarcodeStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.FieldMerger merger,
            com.cyvaren.mobile.sdk.params.MergeFrontBarcodeParams params) {
        return new com.cyvaren.mobile.sdk.stage.MergeStage(merger, params);
    }

    /**
     * Merges back barcode fields with the default merger.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.MergeBackBarcodeStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeBackBarcodeStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.FieldMerger merger,
            com.cyvaren.mobile.sdk.params.MergeBackBarcodeParams params) {
        return new com.cyvaren.mobile.sdk.stage.MergeStage(merger, params);
    }

    /**
     * Merges the combined barcode result with the default merger and MergeBarcodeParams.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.BarcodePipeline.MergeBarcodeStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeBarcodeStage(
            com.cyvaren.mobile.sdk._internal.extraction.id.FieldMerger merger,
            com.cyvaren.mobile.sdk.params.MergeBarcodeParams params) {
        return new com.cyvaren.mobile.sdk.stage.MergeStage(merger, params);
    }

    /**
     * Country-derivation stage for the filter pipeline, configured only by its params.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.DERIVE_COUNTRY_FIELD_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideDeriveCountryFieldStage(
            com.cyvaren.mobile.sdk.params.DeriveCountryFieldParams params) {
        return new com.cyvaren.mobile.sdk.stage.DeriveCountryFieldStage(params);
    }

    /**
     * Publishes OcrFieldMerger under the "OCR" qualifier so the OCR merge stage can get it while
     * the plain FieldMerger stays DefaultFieldMerger.
     */
    @Provides
    @Named("OCR")
    public com.cyvaren.mobile.sdk._internal.extraction.id.FieldMerger provideOcrDocumentMerger(OcrFieldMerger merger) {
        return merger;
    }

    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdModelLoader provideIdModelLoader(
            com.cyvaren.mobile.sdk.wrappers.IdModelLoaderWrapper wrapper,
            @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk._internal.extraction.id.IdModelLoader input) {
        return wrapper;
    }

    @com.cyvaren.mobile.sdk.qualifiers.Unwrapped
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdResultBuilder provideUnwrappedIdResultBuilder(
            OnDeviceResultBuilder resultBuilder) {
        return resultBuilder;
    }

    /**
     * Maps the field filter interface directly to OnDeviceFieldFilter, with no wrapper.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldFilter provideIdFieldFilter(
            OnDeviceFieldFilter fieldFilter) {
        return fieldFilter;
    }

    @com.cyvaren.mobile.sdk.qualifiers.Unwrapped
    @Provides
    public com.cyvaren.mobile.sdk.service.ImageStore provideUnwrappedImageStore(
            com.cyvaren.mobile.sdk.serviceimpl.ImageStoreImpl imageStore) {
        return imageStore;
    }

    @Provides
    public com.cyvaren.mobile.sdk.service.ImageLoader provideImageLoader(
            com.cyvaren.mobile.sdk.wrappers.ImageLoaderWrapper wrapper,
            @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk.service.ImageLoader input) {
        return wrapper;
    }

    /**
     * Classification validator maps straight to ClassificationValidatorImpl; it is the validator
     * handed to the classification validation stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.service.ClassificationValidator provideClassificationValidator(
            com.cyvaren.mobile.sdk.serviceimpl.ClassificationValidatorImpl validator) {
        return validator;
    }

    @com.cyvaren.mobile.sdk.qualifiers.Unwrapped
    @Provides
    public com.cyvaren.mobile.sdk.classification.ClassifierLoader provideUnwrappedClassifierLoader(
            com.cyvaren.mobile.sdk.classificationimpl.ClassifierLoaderImpl classifierLoader) {
        return classifierLoader;
    }

    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.REMOVE_AADHAR_CITY_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideRemoveAadharCityStage(
            com.cyvaren.mobile.sdk.stage.RemoveAadharCityStage stage) {
        return stage;
    }

    /**
     * Publishes StripLicenseFieldStage under its filter-pipeline key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.STRIP_LICENSE_FIELD_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideStripLicenseFieldStage(
            com.cyvaren.mobile.sdk.stage.StripLicenseFieldStage stage) {
        return stage;
    }

    /**
     * Publishes ExtendPhlDl2001FullNameFieldStage as a Stage under its own key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.ExtendPhlDl2001FullNameFieldStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideExtendFullNameStage(
            com.cyvaren.mobile.sdk.stage.ExtendPhlDl2001FullNameFieldStage stage) {
        return stage;
    }

    /**
     * The key's spelling, including "FITER", is what the injection site has to match character for
     * character.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.FITER_FIELDS_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFilterFieldsStage(
            com.cyvaren.mobile.sdk.stage.FieldFilterStage stage) {
        return stage;
    }

    @Provides
    public IIdExtractor provideIdExtractorWrapper(com.cyvaren.mobile.sdk.wrappers.IdExtractorWrapper wrapper,
            @com.cyvaren.mobile.sdk.qualifiers.Unwrapped IIdExtractor input) {
        return wrapper;
    }

    /**
     * Maps the extraction gateway interface to ExtractionGatewayImpl.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.ExtractionGateway provideExtractionGateway(
            com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractionGatewayImpl gateway) {
        return gateway;
    }

    /**
     * Single source for the unqualified OcrEngine used by the front, back and vertical OCR stages.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.OcrEngine provideOcrEngine(OnDeviceOcrEngine ocrEngine) {
        return ocrEngine;
    }

    /**
     * Default FieldMerger for every merge stage except the "OCR" one.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.FieldMerger provideFieldMerger(DefaultFieldMerger merger) {
        return merger;
    }

    /**
     * Raw ImageLoaderImpl, consumed by the ImageLoader wrapper binding above.
     */
    @com.cyvaren.mobile.sdk.qualifiers.Unwrapped
    @Provides
    public com.cyvaren.mobile.sdk.service.ImageLoader provideUnwrappedImageLoader(
            com.cyvaren.mobile.sdk.serviceimpl.ImageLoaderImpl imageLoader) {
        return imageLoader;
    }

    /**
     * Bound under the InternalBinding qualifier, so only injection sites carrying that same
     * qualifier receive ImageConverterImpl.
     */
    @com.cyvaren.mobile.sdk._internal.dagger.InternalBinding
    @Provides
    public com.cyvaren.mobile.sdk.service.ImageConverter provideImageConverter(
            com.cyvaren.mobile.sdk.serviceimpl.ImageConverterImpl imageConverter) {
        return imageConverter;
    }

    @Provides
    public com.cyvaren.mobile.sdk.classification.ClassifierLoader provideClassifierLoader(
            com.cyvaren.mobile.sdk.wrappers.ClassifierLoaderWrapper wrapper,
            @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk.classification.ClassifierLoader input) {
        return wrapper;
    }

    /**
     * Field data writer maps to OnDeviceFieldDataWriter.
     */
    @Provides
    public com.cyvaren.mobile.sdk.data.FieldDataWriter provideFieldDataWriter(OnDeviceFieldDataWriter writer) {
        return writer;
    }

    /**
     * Binds BarcodeImageStage as an unqualified Stage, so only injection sites that ask for Stage
     * with no qualifier receive it.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBarcodeImageStage(
            com.cyvaren.mobile.sdk.stages.BarcodeImageStage stage) {
        return stage;
    }

    /**
     * Publishes QuickExtractImageStage under its OnDeviceIdExtractor key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.QuickExtractImageStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideQuickExtractImageStage(
            com.cyvaren.mobile.sdk.stages.QuickExtractImageStage stage) {
        return stage;
    }

    /**
     * Publishes StripIdNumberStage under its filter-pipeline key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.STRIP_ID_NUMBER_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideStripIdNumberStage(
            com.cyvaren.mobile.sdk.stage.StripIdNumberStage stage) {
        return stage;
    }

    /**
     * Publishes ClearImagesStage under its OnDeviceIdExtractor key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.ClearImagesStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideClearImagesStage(
            com.cyvaren.mobile.sdk.stage.ClearImagesStage stage) {
        return stage;
    }

    @com.cyvaren.mobile.sdk.qualifiers.Unwrapped
    @Provides
    public IIdExtractor provideOnDeviceExtractor(OnDeviceIdExtractor onDeviceIdExtractor) {
        return onDeviceIdExtractor;
    }

    /**
     * Field extractor interface maps to FieldExtractorImpl.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.FieldExtractor provideFieldExtractor(
            com.cyvaren.mobile.sdk._internal.impl.extraction.FieldExtractorImpl fieldExtractor) {
        return fieldExtractor;
    }

    /**
     * QuickExtractor used by both quick-extract stages resolves here to OnDeviceQuickExtractor.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.QuickExtractor provideQuickExtractor(
            OnDeviceQuickExtractor quickExtractor) {
        return quickExtractor;
    }

    /**
     * ID data provider maps to OnDeviceDataProvider.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdDataProvider provideIdDataProvider(
            OnDeviceDataProvider dataProvider) {
        return dataProvider;
    }

    @com.cyvaren.mobile.sdk.qualifiers.Unwrapped
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdProjectLoader provideUnwrappedIdProjectLoader(
            OnDeviceProjectLoader projectLoader) {
        return projectLoader;
    }

    /**
     * Plain IdProjectLoader requests get IdProjectLoaderWrapper.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdProjectLoader provideIdProjectLoader(
            com.cyvaren.mobile.sdk.wrappers.IdProjectLoaderWrapper wrapper,
            @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk._internal.extraction.id.IdProjectLoader input) {
        return wrapper;
    }

    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.ImageProcessor provideImageProcessor(
            com.cyvaren.mobile.sdk.wrappers.ImageProcessorWrapper wrapper,
            @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk._internal.extraction.id.ImageProcessor input) {
        return wrapper;
    }

    /**
     * Name swapper for the name-swap stage maps to OnDeviceNameFieldSwapper.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.NameFieldSwapper provideNameFieldSwapper(
            OnDeviceNameFieldSwapper nameFieldSwapper) {
        return nameFieldSwapper;
    }

    /**
     * Field data reader maps to OnDeviceFieldDataReader.
     */
    @Provides
    public com.cyvaren.mobile.sdk.data.FieldDataReader provideFieldDataReader(OnDeviceFieldDataReader reader) {
        return reader;
    }

    /**
     * Publishes StripRfcFieldStage under its filter-pipeline key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.STRIP_RFC_FIELD_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideStripRfcFieldStage(
            com.cyvaren.mobile.sdk.stage.StripRfcFieldStage stage) {
        return stage;
    }

    /**
     * Exposes BundleCacheProvider through its interface, so consumers depend only on
     * IBundleCacheProvider.
     */
    @Provides
    public IBundleCacheProvider provideBundleCacheProvider(BundleCacheProvider input) {
        return input;
    }

    /**
     * Document classifier interface maps to DocumentClassifierImpl.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.DocumentClassifier provideDocumentClassifier(
            com.cyvaren.mobile.sdk._internal.impl.extraction.DocumentClassifierImpl documentClassifier) {
        return documentClassifier;
    }

    /**
     * Image selector interface maps to ImageSelectorImpl.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.ImageSelector provideImageSelector(
            com.cyvaren.mobile.sdk._internal.impl.extraction.ImageSelectorImpl imageSelector) {
        return imageSelector;
    }

    /**
     * Field name convention maps to IdFieldNameConvention.
     */
    @Provides
    public IIdFieldNameConvention provideFieldNameConvention(IdFieldNameConvention fieldNameConvention) {
        return fieldNameConvention;
    }

    /**
     * Calculator injected into the document confidence stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.DocumentConfidenceCalculator provideDocumentConfidenceCalculator(
            OnDeviceDocumentConfidenceCalculator confidenceCalculator) {
        return confidenceCalculator;
    }

    /**
     * Field setter shared by the front and back image-field stages.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.ImageFieldSetter provideImageFieldSetter(
            OnDeviceImageFieldSetter fieldSetter) {
        return fieldSetter;
    }

    /**
     * Field processor maps to OnDeviceFieldProcessor.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldProcessor provideIdFieldProcessor(
            OnDeviceFieldProcessor fieldProcessor) {
        return fieldProcessor;
    }

    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdResultBuilder provideIdResultBuilder(
            com.cyvaren.mobile.sdk.wrappers.IdResultBuilderWrapper wrapper,
            @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk._internal.extraction.id.IdResultBuilder input) {
        return wrapper;
    }

    /**
     * Engine loader maps to DefaultEngineLoader.
     */
    @Provides
    public com.cyvaren.mobile.sdk.engine.EngineLoader provideEngineLoader(
            com.cyvaren.mobile.sdk.engineimpl.DefaultEngineLoader engineLoader) {
        return engineLoader;
    }

    /**
     * Processing service maps to ProcessingServiceImpl.
     */
    @Provides
    public com.cyvaren.mobile.sdk.service.ProcessingService provideProcessingService(
            com.cyvaren.mobile.sdk.serviceimpl.ProcessingServiceImpl processingService) {
        return processingService;
    }

    @Provides
    public com.cyvaren.mobile.sdk.service.ImageStore provideImageStore(
            com.cyvaren.mobile.sdk.wrappers.ImageStoreWrapper wrapper,
            com.cyvaren.mobile.sdk.serviceimpl.ImageStoreImpl input) {
        return wrapper;
    }

    @Provides
    public com.cyvaren.mobile.sdk.classification.ImageClassifierService provideImageClassifierService(
            com.cyvaren.mobile.sdk.wrappers.ImageClassifierServiceWrapper wrapper,
            @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk.classification.ImageClassifierService input) {
        return wrapper;
    }

    /**
     * Field data formatter maps to OnDeviceFieldDataFormatter.
     */
    @Provides
    public com.cyvaren.mobile.sdk.data.FieldDataFormatter provideFieldDataFormatter(OnDeviceFieldDataFormatter formatter) {
        return formatter;
    }

    /**
     * Publishes FilterFieldsStage under its OnDeviceIdExtractor key, separate from the
     * filter-pipeline FieldFilterStage key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.FilterFieldsStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFilterStage(com.cyvaren.mobile.sdk.stages.FilterFieldsStage stage) {
        return stage;
    }

    /**
     * Publishes the stages package's ProcessImageStage under its key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.ProcessImageStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideProcessImageStage(
            com.cyvaren.mobile.sdk.stages.ProcessImageStage stage) {
        return stage;
    }

    /**
     * Publishes SetImageHolderStage under its key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.SetImageHolderStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideSetImageHolderStage(
            com.cyvaren.mobile.sdk.stage.SetImageHolderStage stage) {
        return stage;
    }

    /**
     * Publishes SvkMrzFieldStage under its filter-pipeline key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.SVK_MRZ_FIELD_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideSvkMrzFieldStage(
            com.cyvaren.mobile.sdk.stage.SvkMrzFieldStage stage) {
        return stage;
    }

    /**
     * Publishes AustriaTitleFullNameFieldStage under its key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceIdExtractor.AustriaTitleFullNameFieldStage")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideAustriaTitleFullNameStage(
            com.cyvaren.mobile.sdk.stage.AustriaTitleFullNameFieldStage stage) {
        return stage;
    }

    /**
     * Height conversion stage is keyed under the OCR pipeline rather than the filter pipeline.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.OcrPipeline.CONVERT_US_HEIGHT_FIELD_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideConvertUsHeightStage(
            com.cyvaren.mobile.sdk.stage.ConvertUsHeightFieldStage stage) {
        return stage;
    }

    /**
     * Publishes CopyIdToLicenseFieldStage under its filter-pipeline key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.COPY_ID_TO_LICENSE_FIELD_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideCopyIdToLicenseStage(
            com.cyvaren.mobile.sdk.stage.CopyIdToLicenseFieldStage stage) {
        return stage;
    }

    /**
     * Reader shared by all four barcode stages.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeReader provideBarcodeReader(
            OnDeviceBarcodeReader barcodeReader) {
        return barcodeReader;
    }

    /**
     * Raw model loader wrapped by IdModelLoaderWrapper through provideIdModelLoader.
     */
    @com.cyvaren.mobile.sdk.qualifiers.Unwrapped
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdModelLoader provideUnwrappedIdModelLoader(
            OnDeviceModelLoader modelLoader) {
        return modelLoader;
    }

    /**
     * Points IdExtractorProvider at the nested ExtractorFactoryImpl, which builds extractors from
     * the app-wide Injector at call time instead of from this graph.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractorProvider provideIdExtractorProvider(
            ExtractorFactoryImpl extractorFactory) {
        return extractorFactory;
    }

    @com.cyvaren.mobile.sdk.qualifiers.Unwrapped
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.ImageProcessor provideUnwrappedImageProcessor(
            OnDeviceImageProcessor imageProcessor) {
        return imageProcessor;
    }

    @com.cyvaren.mobile.sdk.qualifiers.Unwrapped
    @Provides
    public com.cyvaren.mobile.sdk.classification.ImageClassifierService provideUnwrappedImageClassifierService(
            com.cyvaren.mobile.sdk.classificationimpl.ImageClassifierServiceImpl classifierService) {
        return classifierService;
    }

    /**
     * Model provider maps to ClassificationModelProviderImpl.
     */
    @Provides
    public com.cyvaren.mobile.sdk.classification.ClassificationModelProvider provideClassificationModelProvider(
            com.cyvaren.mobile.sdk.classificationimpl.ClassificationModelProviderImpl modelProvider) {
        return modelProvider;
    }

    /**
     * Publishes StripCpfFieldStage under its filter-pipeline key.
     */
    @Provides
    @Named("com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.pipeline.pipelines.FilterPipeline.STRIP_CPF_FIELD_STAGE")
    public com.cyvaren.mobile.sdk.pipeline.Stage provideStripCpfFieldStage(
            com.cyvaren.mobile.sdk.stage.StripCpfFieldStage stage) {
        return stage;
    }

    /**
     * Lets the name-swap stage ask for its nested Params type while the value comes from
     * IneNameSwapParams, which must be assignable to it.
     */
    @Provides
    public com.cyvaren.mobile.sdk.stage.IneNameSwapStage.Params provideIneNameSwapParams(
            com.cyvaren.mobile.sdk.params.IneNameSwapParams params) {
        return params;
    }

    /**
     * Builds a new ScanSession from the settings on each request.
     */
    @Provides
    public com.cyvaren.mobile.sdk.session.ScanSession provideAdapterAB(com.cyvaren.mobile.sdk.settings.ScannerSettings settings) {
        return new com.cyvaren.mobile.sdk.session.ScanSession(settings);
    }

    /**
     * Exposes AdapterStep as ExtractionOutput.
     */
    @Provides
    public com.cyvaren.mobile.sdk.extraction.ExtractionOutput provideAdapterStage(com.cyvaren.mobile.sdk.processing.AdapterStep adapterStep) {
        return adapterStep;
    }

    /**
     * Barcode field reader maps to BarcodeDataExtractor.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeFieldReader provideBarcodeFieldReader(BarcodeDataExtractor extractor) {
        return extractor;
    }

    /**
     * Data converter maps to OnDeviceDataConverter.
     */
    @Provides
    public com.cyvaren.mobile.sdk.data.DataConverter provideDataConverter(OnDeviceDataConverter instance) {
        return instance;
    }

    /**
     * Data field filter maps to OnDeviceDataFieldFilter.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFilter provideDataFieldFilter(OnDeviceDataFieldFilter instance) {
        return instance;
    }

    /**
     * Data field finder maps to OnDeviceDataFieldFinder.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder provideDataFieldFinder(OnDeviceDataFieldFinder instance) {
        return instance;
    }

    /**
     * Normalizer interface maps to DataFieldValueNormalizer.
     */
    @Provides
    public com.cyvaren.mobile.sdk.datafield.DataFieldNormalizer provideDataFieldNormalizer(DataFieldValueNormalizer valueNormalizer) {
        return valueNormalizer;
    }

    /**
     * IdExtractionSettings itself serves as the DataFieldScorer, so it must implement that
     * interface.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldScorer provideDataFieldScorer(IdExtractionSettings extractionSettings) {
        return extractionSettings;
    }

    /**
     * Similarity interface maps to OnDeviceDataFieldSimilarity.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldSimilarity provideDataFieldSimilarity(OnDeviceDataFieldSimilarity instance) {
        return instance;
    }

    /**
     * Editor interface maps to DataFieldReplacer.
     */
    @Provides
    public com.cyvaren.mobile.sdk.datafield.DataFieldEditor provideDocumentAdapter(DataFieldReplacer replacer) {
        return replacer;
    }

    /**
     * Wrapper side of the field filler pair; the plain DocumentFieldFiller is
     * DocumentFieldFillerWrapper.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFieldFiller provideDocumentFieldFiller(com.cyvaren.mobile.sdk.wrappers.DocumentFieldFillerWrapper wrapper, @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFieldFiller instance) {
        return wrapper;
    }

    /**
     * Exposes ExtractionAdapter as ExtractionOutput.
     */
    @Provides
    public com.cyvaren.mobile.sdk.extraction.ExtractionOutput provideExtractionAdapterStage(com.cyvaren.mobile.sdk.model.ExtractionAdapter extractionAdapter) {
        return extractionAdapter;
    }

    /**
     * ExtractorImpl is published as the ImagePerfectionProfileLoader, so it must implement that
     * interface.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.ImagePerfectionProfileLoader provideExtractionBinding(com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractorImpl extractionEngine) {
        return extractionEngine;
    }

    /**
     * Builds a new ExtractionCallback around the injected image provider on every request.
     */
    @Provides
    public com.cyvaren.mobile.sdk.callback.ExtractionCallback provideExtractionCallback(com.cyvaren.mobile.sdk.image.ImageProvider imageProvider) {
        return new com.cyvaren.mobile.sdk.callback.ExtractionCallback(imageProvider);
    }

    /**
     * Returns the injected ExtractionEngine as given.
     */
    @Provides
    public com.cyvaren.mobile.sdk.engine.ExtractionEngine provideExtractionEngine(com.cyvaren.mobile.sdk.source.ImageSource2 imageSources, com.cyvaren.mobile.sdk.engine.ExtractionEngine engineFactory) {
        return engineFactory;
    }

    /**
     * Creates a new ExtractionPipeline from the device info each time.
     */
    @Provides
    public com.cyvaren.mobile.sdk.engine.ExtractionPipeline provideExtractionPipeline(com.cyvaren.mobile.sdk.device.DeviceInfo2 deviceInfo) {
        return new com.cyvaren.mobile.sdk.engine.ExtractionPipeline(deviceInfo);
    }

    /**
     * Wrapper side of the extraction service pair; plain requests get ExtractionServiceWrapper.
     */
    @Provides
    public com.cyvaren.mobile.sdk.services.ExtractionService provideExtractionService(com.cyvaren.mobile.sdk.wrappers.ExtractionServiceWrapper wrapper, @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk.services.ExtractionService instance) {
        return wrapper;
    }

    /**
     * Creates ExtractionSettings backed by the injected ResultStore.
     */
    @Provides
    public com.cyvaren.mobile.sdk.result.ExtractionSettings provideExtractionSettings(com.cyvaren.mobile.sdk.store.ResultStore resultStore) {
        return new com.cyvaren.mobile.sdk.result.ExtractionSettings(resultStore);
    }

    /**
     * Wrapper side of the field list provider pair.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.FieldListProvider provideFieldListProvider(com.cyvaren.mobile.sdk.wrappers.FieldListProviderWrapper wrapper, @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk._internal.extraction.id.FieldListProvider input) {
        return wrapper;
    }

    /**
     * Exposes IdAdapterStep as ExtractionOutput.
     */
    @Provides
    public com.cyvaren.mobile.sdk.extraction.ExtractionOutput provideIdAdapterStage(com.cyvaren.mobile.sdk.stage.IdAdapterStep idAdapterStep) {
        return idAdapterStep;
    }

    /**
     * Batch extractor maps to OnDeviceIdBatchExtractor.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor provideIdBatchExtractor(OnDeviceIdBatchExtractor instance) {
        return instance;
    }

    /**
     * Configuration provider maps to OnDeviceIdConfigurationProvider.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdConfigurationProvider provideIdConfigurationProvider(OnDeviceIdConfigurationProvider instance) {
        return instance;
    }

    /**
     * Publishes IdDocumentBinding as a DataFieldMerger.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger provideIdDocumentBinding(IdDocumentBinding instance) {
        return instance;
    }

    /**
     * Wrapper side of the document factory pair; plain DocumentFactory requests get
     * DocumentFactoryWrapper.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFactory provideIdExtractionBinding(com.cyvaren.mobile.sdk.wrappers.DocumentFactoryWrapper wrapper, @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFactory input) {
        return wrapper;
    }

    /**
     * Both inputs are Lazy, so nothing is built until this method runs; it resolves only the
     * extractor, building it on the first get().
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.VrsDocumentProvider provideIdExtractorBinding(dagger.Lazy<DocumentExtractor> extractor, dagger.Lazy<com.cyvaren.mobile.sdk.source.ImageSource> imageSource) {
        return extractor.get();
    }

    /**
     * Field extractor maps to OnDeviceIdFieldExtractor.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldExtractor provideIdFieldExtractor(OnDeviceIdFieldExtractor instance) {
        return instance;
    }

    /**
     * Image check task maps to OnDeviceImageCheckTask.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.ImageCheckTask provideImageCheckTask(OnDeviceImageCheckTask instance) {
        return instance;
    }

    /**
     * Returns the ImagePerfecter it was given.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter provideImagePerfecter(com.cyvaren.mobile.sdk.source.TextSource textSource, com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter imagePerfecter) {
        return imagePerfecter;
    }

    /**
     * SpecificExtractorImpl is published as the ImageProcessorFactory.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.ImageProcessorFactory provideImageProcessorFactory(com.cyvaren.mobile.sdk._internal.impl.extraction.SpecificExtractorImpl extractionOperation) {
        return extractionOperation;
    }

    /**
     * Builds a new ValidationRule over the given rule set for each request.
     */
    @Provides
    public com.cyvaren.mobile.sdk.validation.rule.ValidationRule provideIneNameSwapAdapter(com.cyvaren.mobile.sdk.stage.RuleSet rulesResources) {
        return new com.cyvaren.mobile.sdk.validation.rule.ValidationRule(rulesResources);
    }

    /**
     * Engine factory maps to MultiExtractionEngineFactoryImpl.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.MultiExtractionEngineFactory provideMultiExtractionEngineFactory(com.cyvaren.mobile.sdk._internal.impl.extraction.MultiExtractionEngineFactoryImpl engineFactory) {
        return engineFactory;
    }

    /**
     * Creates a ResultConverter backed by the config store.
     */
    @Provides
    public com.cyvaren.mobile.sdk.result.ResultConverter provideResultConverter(com.cyvaren.mobile.sdk.store.ConfigStore configStore) {
        return new com.cyvaren.mobile.sdk.result.ResultConverter(configStore);
    }

    @Provides
    public com.cyvaren.mobile.sdk.processing.ResultProcessor provideResultProcessor(com.cyvaren.mobile.sdk.wrappers.ResultProcessorWrapper wrapper, @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk.engine.EngineResultProcessor instance) {
        return wrapper;
    }

    /**
     * Wrapper side of the result settings pair.
     */
    @Provides
    public com.cyvaren.mobile.sdk.processing.ResultSettings provideResultSettings(com.cyvaren.mobile.sdk.wrappers.ResultSettingsWrapper wrapper, @com.cyvaren.mobile.sdk.qualifiers.Unwrapped com.cyvaren.mobile.sdk.processing.ResultSettings settings) {
        return wrapper;
    }

    /**
     * Builds a FieldMapper from the FieldMapperInput and the ImagePerfecter; the extraction
     * context is only needed by Dagger to satisfy the signature.
     */
    @Provides
    public com.cyvaren.mobile.sdk.filter.FieldMapper provideBackImageStage(com.cyvaren.mobile.sdk.analysis.FieldMapperInput input, com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter region, com.cyvaren.mobile.sdk._internal.ExtractionContext context) {
        return new com.cyvaren.mobile.sdk.filter.FieldMapper(input, region);
    }

    /**
     * Same construction, but the mapper is fed from FieldMapperV2Input.
     */
    @Provides
    public com.cyvaren.mobile.sdk.filter.FieldMapper provideFrontImageStage(com.cyvaren.mobile.sdk.analysis.FieldMapperV2Input input, com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter region, com.cyvaren.mobile.sdk._internal.ExtractionContext context) {
        return new com.cyvaren.mobile.sdk.filter.FieldMapper(input, region);
    }

    /**
     * Publishes DocumentDataFieldMerger as a DataFieldMerger.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger provideFilterFieldsStage(DocumentDataFieldMerger input) {
        return input;
    }

    /**
     * Returns the ImageCropper as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideSetFrontImageFieldsStage(com.cyvaren.mobile.sdk.analysis.ImageCropper cropper, com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder field) {
        return cropper;
    }

    /**
     * Returns the ImageQualityChecker as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideSetBackImageFieldsStage(com.cyvaren.mobile.sdk.analysis.ImageQualityChecker checker, com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder field) {
        return checker;
    }

    /**
     * Returns the LayoutAnalyzer as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideReProcessFrontImageStage(com.cyvaren.mobile.sdk.analysis.LayoutAnalyzer analyzer, com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter region, com.cyvaren.mobile.sdk._internal.ExtractionContext context) {
        return analyzer;
    }

    /**
     * Returns FrontBarcodeStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFrontBarcodeStage(com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor batchExtractor, com.cyvaren.mobile.sdk.stage.FrontBarcodeStep frontBarcodeStep) {
        return frontBarcodeStep;
    }

    /**
     * Returns BackBarcodeStringStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBackBarcodeStringStage(com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor batchExtractor, com.cyvaren.mobile.sdk.stage.BackBarcodeStringStep backBarcodeStringStep) {
        return backBarcodeStringStep;
    }

    /**
     * This ImageProcessor is the processing package's type, distinct from the extraction
     * ImageProcessor bound to its wrapper earlier; it maps to EngineImageProcessor.
     */
    @Provides
    public com.cyvaren.mobile.sdk.processing.ImageProcessor provideImageProcessor(com.cyvaren.mobile.sdk.engine.EngineImageProcessor instance) {
        return instance;
    }

    /**
     * Returns the ValidationRule as a Stage; that rule is the one built by
     * provideIneNameSwapAdapter.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideIneNameSwapStage(com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldScorer documentSelectionStageIn, com.cyvaren.mobile.sdk.validation.rule.ValidationRule naturalNameRearrangementStageIn) {
        return naturalNameRearrangementStageIn;
    }

    /**
     * Returns BackBarcodeStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBackBarcodeStage(com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor batchExtractor, com.cyvaren.mobile.sdk.stage.BackBarcodeStep backBarcodeStep) {
        return backBarcodeStep;
    }

    /**
     * Returns BackBarcodeStage as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeBackBarcodeStage(com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger dataFieldMapperIn, com.cyvaren.mobile.sdk.stage.BackBarcodeStage barcodeExtractionStageIn) {
        return barcodeExtractionStageIn;
    }

    /**
     * Returns the stage package's BarcodeStage as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeBarcodeStage(com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger dataFieldMapperIn, com.cyvaren.mobile.sdk.stage.BarcodeStage barcodeExtractionStageIn) {
        return barcodeExtractionStageIn;
    }

    /**
     * Returns FrontBarcodeStage as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeFrontBarcodeStage(com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger dataFieldMapperIn, com.cyvaren.mobile.sdk.stage.FrontBarcodeStage barcodeExtractionStageIn) {
        return barcodeExtractionStageIn;
    }

    /**
     * Returns OcrBarcodeStage as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeOcrBarcodeStage(com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger dataFieldMapperIn, com.cyvaren.mobile.sdk.stage.OcrBarcodeStage barcodeExtractionStageIn) {
        return barcodeExtractionStageIn;
    }

    /**
     * Returns the injected OcrStage as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeOcrStage(com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger dataFieldMapperIn, com.cyvaren.mobile.sdk.stage.OcrStage commercialOcrStageIn) {
        return commercialOcrStageIn;
    }

    /**
     * Returns the injected QuickExtractStage as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeQuickExtractStage(com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger dataFieldMapperIn, com.cyvaren.mobile.sdk.stage.QuickExtractStage quickExtractStageIn) {
        return quickExtractStageIn;
    }

    /**
     * Returns QuickResultsStage as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideMergeQuickResultsStage(com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger dataFieldMapperIn, com.cyvaren.mobile.sdk.stage.QuickResultsStage quickExtractResultsStageIn) {
        return quickExtractResultsStageIn;
    }

    /**
     * Returns FrontOcrStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFrontOcrStage(com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldExtractor fieldExtractor, com.cyvaren.mobile.sdk.stage.FrontOcrStep frontOcrStep) {
        return frontOcrStep;
    }

    /**
     * Returns DocumentConfidenceStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideDocumentConfidenceStage(com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldSimilarity similarity, com.cyvaren.mobile.sdk.stage.DocumentConfidenceStep documentConfidenceStep) {
        return documentConfidenceStep;
    }

    /**
     * Returns BackOcrStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBackOcrStage(com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldExtractor fieldExtractor, com.cyvaren.mobile.sdk.stage.BackOcrStep backOcrStep) {
        return backOcrStep;
    }

    /**
     * Returns FrontQuickExtractStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFrontQuickExtractStage(com.cyvaren.mobile.sdk._internal.extraction.id.ImageCheckTask imageCheckTask, com.cyvaren.mobile.sdk.stage.FrontQuickExtractStep frontQuickExtractStep) {
        return frontQuickExtractStep;
    }

    /**
     * Returns FrontBarcodeStringStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFrontBarcodeStringStage(com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor batchExtractor, com.cyvaren.mobile.sdk.stage.FrontBarcodeStringStep frontBarcodeStringStep) {
        return frontBarcodeStringStep;
    }

    /**
     * Returns BackQuickExtractStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBackQuickExtractStage(com.cyvaren.mobile.sdk._internal.extraction.id.ImageCheckTask imageCheckTask, com.cyvaren.mobile.sdk.stage.BackQuickExtractStep backQuickExtractStep) {
        return backQuickExtractStep;
    }

    /**
     * Returns the TemplateMatcher as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideReProcessBackImageStage(com.cyvaren.mobile.sdk.analysis.TemplateMatcher matcher, com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter region, com.cyvaren.mobile.sdk._internal.ExtractionContext context) {
        return matcher;
    }

    /**
     * Returns the BarcodeDecoder as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage providePostOcrStage(com.cyvaren.mobile.sdk.analysis.BarcodeDecoder decoder) {
        return decoder;
    }

    /**
     * Returns the BinarizeFilter as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideSvkMrzFieldStage(com.cyvaren.mobile.sdk.filter.BinarizeFilter binarize) {
        return binarize;
    }

    /**
     * Creates a ProcessImageStage with its no-argument constructor rather than having Dagger
     * inject one.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideProcessImageStage(com.cyvaren.mobile.sdk.config.ClassifierConfig classifier) {
        return new com.cyvaren.mobile.sdk.stages.ProcessImageStage();
    }

    /**
     * Returns the ContrastFilter as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideStripCpfFieldStage(com.cyvaren.mobile.sdk.filter.ContrastFilter contrast) {
        return contrast;
    }

    /**
     * Returns the DeskewFilter as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideSetImageHolderStage(com.cyvaren.mobile.sdk.filter.DeskewFilter deskew) {
        return deskew;
    }

    /**
     * Returns the EdgeDetector as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideStripLicenseFieldStage(com.cyvaren.mobile.sdk.filter.EdgeDetector edge) {
        return edge;
    }

    /**
     * Returns the MetadataReader as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideRemoveAadharCityStage(com.cyvaren.mobile.sdk.filter.MetadataReader reader) {
        return reader;
    }

    /**
     * Returns the NoiseFilter as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideStripIdNumberStage(com.cyvaren.mobile.sdk.filter.NoiseFilter noise) {
        return noise;
    }

    /**
     * Builds the same OCR-then-barcode composite as the named variant, but constructs both child
     * stages with new instead of receiving them from the graph.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideOcrBarcodeImageStage(com.cyvaren.mobile.sdk.config.EngineConfig config, com.cyvaren.mobile.sdk.config.ModelConfig model) {
        com.cyvaren.mobile.sdk.pipeline.CompositeStage output = new com.cyvaren.mobile.sdk.composite.SequentialStage();
        output.addStage(new com.cyvaren.mobile.sdk.stages.OcrImageStage());
        output.addStage(new com.cyvaren.mobile.sdk.stages.BarcodeImageStage());
        return output;
    }

    /**
     * Returns ImageProcessor2 as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideProcessFrontCallbackStage(com.cyvaren.mobile.sdk.analysis.ImageProcessor2 processor) {
        return processor;
    }

    /**
     * Returns FrontQuickAdjustStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideFrontQuickAdjustStage(com.cyvaren.mobile.sdk.stage.FrontQuickAdjustStep frontQuickAdjustStep) {
        return frontQuickAdjustStep;
    }

    /**
     * Returns ClassifyImageStep as a Stage; the engine, classifier and settings parameters must
     * still be resolvable for the binding to build.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideClassifyImageStage(com.cyvaren.mobile.sdk.engine.ExtractionEngine engine, com.cyvaren.mobile.sdk.stage.ClassifyImageStep classifyImageStep, com.cyvaren.mobile.sdk.stage.ImageClassifier imageClassifier, com.cyvaren.mobile.sdk.settings.ExtractionSettings settings) {
        return classifyImageStep;
    }

    /**
     * Returns BackQuickAdjustStep as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideBackQuickAdjustStage(com.cyvaren.mobile.sdk.stage.BackQuickAdjustStep backQuickAdjustStep) {
        return backQuickAdjustStep;
    }

    /**
     * Returns the RegionSelector as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideStripRfcFieldStage(com.cyvaren.mobile.sdk.filter.RegionSelector region) {
        return region;
    }

    /**
     * Returns the TextOcrEngine as an unqualified Stage.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideProcessBackCallbackStage(com.cyvaren.mobile.sdk.analysis.TextOcrEngine ocr) {
        return ocr;
    }

    /**
     * Creates a QuickExtractImageStage with its no-argument constructor.
     */
    @Provides
    public com.cyvaren.mobile.sdk.pipeline.Stage provideQuickExtractImageStage(com.cyvaren.mobile.sdk.config.ValidatorConfig validator) {
        return new com.cyvaren.mobile.sdk.stages.QuickExtractImageStage();
    }

    /**
     * Unqualified RecognitionEngine, created with its no-argument constructor; the engines wrapped
     * around engine sources are reached only through the "ATALABAR" and "MANATEE" keys.
     */
    @Provides
    public com.cyvaren.mobile.sdk.engine.RecognitionEngine provideAtalabarAdapter(com.cyvaren.mobile.sdk.model.ModelConfig config) {
        return new com.cyvaren.mobile.sdk.engine.RecognitionEngine();
    }

    /**
     * Builds the wrapped extractor from the application injector on demand.
     */
    public static class ExtractorFactoryImpl implements com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractorProvider {
        /**
         * Weak reference to the application context, so this factory does not by itself keep the
         * context reachable; get() returns null once the context has been collected.
         */
        private final WeakReference<Context> contextReference;

        @Inject
        public ExtractorFactoryImpl(Context context) {
            // Stores the application context rather than the one passed in, so an Activity or
            // Service handed to the constructor is not retained through this factory.
            contextReference = new WeakReference<>(context.getApplicationContext());
        }

        @Override
        public IIdExtractor getExtractor() {
            // Any exception from the component lookup or wrapper construction is caught and
            // rethrown as an unchecked RuntimeException with a fixed message, so callers need no
            // checked-exception handling.
            try {
                // Looks the component up on every call rather than caching it, so each call
                // returns a new IdExtractorWrapper over the component the Injector returns at that
                // moment; a collected context reaches the Injector as null.
                ExtractorComponent component = Injector.getComponent(contextReference.get()).getExtractorComponent();
                return new com.cyvaren.mobile.sdk.wrappers.IdExtractorWrapper(component);
            } catch (Exception e) {
                throw new RuntimeException("Could not load extractor");
            }
        }
    }
}
