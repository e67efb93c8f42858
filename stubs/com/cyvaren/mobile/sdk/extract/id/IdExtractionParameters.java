/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

public class IdExtractionParameters {
    private Object configuration;
    public Object getConfiguration() {  // FIXME return type Object/*?*/
        return configuration;
    }
    private Object verifyAuthenticity;
    public Object isVerifyAuthenticity() {  // FIXME return type Object/*?*/
        return verifyAuthenticity;
    }
    private Object extractSignatureImage;
    public Object isExtractSignatureImage() {  // FIXME return type Object/*?*/
        return extractSignatureImage;
    }
    private Object extractFaceImage;
    public Object isExtractFaceImage() {  // FIXME return type Object/*?*/
        return extractFaceImage;
    }
    private Object backBarcodes;
    public Object getBackBarcodes() {  // FIXME return type Object/*?*/
        return backBarcodes;
    }
    private Object backImage;
    public Object getBackImage() {  // FIXME return type Object/*?*/
        return backImage;
    }
    private Object frontBarcodes;
    public Object getFrontBarcodes() {  // FIXME return type Object/*?*/
        return frontBarcodes;
    }
    private Object frontImage;
    public Object getFrontImage() {  // FIXME return type Object/*?*/
        return frontImage;
    }
    private Object idType;
    public Object getIdType() {  // FIXME return type Object/*?*/
        return idType;
    }
    private Object subProject;
    public Object getSubProject() {  // FIXME return type Object/*?*/
        return subProject;
    }
    private Object listener;
    public Object getListener() {  // FIXME return type Object/*chained*/
        return listener;
    }
    private final IIdExtractionListener iIdExtractionListener;
    public IdExtractionParameters(Object subProject, Object idType, Object frontImage, Object frontBarcodes, Object backImage, Object backBarcodes, Object extractFaceImage, Object extractSignatureImage, Object verifyAuthenticity, IIdExtractionListener iIdExtractionListener, Object configuration) {
        this.subProject = subProject;
        this.idType = idType;
        this.frontImage = frontImage;
        this.frontBarcodes = frontBarcodes;
        this.backImage = backImage;
        this.backBarcodes = backBarcodes;
        this.extractFaceImage = extractFaceImage;
        this.extractSignatureImage = extractSignatureImage;
        this.verifyAuthenticity = verifyAuthenticity;
        this.iIdExtractionListener = iIdExtractionListener;
        this.configuration = configuration;
    }
}
