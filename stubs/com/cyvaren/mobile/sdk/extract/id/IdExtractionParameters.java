/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

import com.cyvaren.android.abc.configuration.Configuration;
import com.cyvaren.kmc.ken.engines.data.Image;

import java.util.List;

/** One ID extraction: the sides' images and bar codes, what to extract, and whom to tell. */
public class IdExtractionParameters {
    private final String subProject;
    private final String idType;
    private final Image frontImage;
    private final List<String> frontBarcodes;
    private final Image backImage;
    private final List<String> backBarcodes;
    private final boolean extractFaceImage;
    private final boolean extractSignatureImage;
    private final boolean verifyAuthenticity;
    private final IIdExtractionListener listener;
    private final Configuration configuration;

    public IdExtractionParameters(String subProject, String idType, Image frontImage, List<String> frontBarcodes, Image backImage, List<String> backBarcodes, boolean extractFaceImage, boolean extractSignatureImage, boolean verifyAuthenticity, IIdExtractionListener listener, Configuration configuration) {
        this.subProject = subProject;
        this.idType = idType;
        this.frontImage = frontImage;
        this.frontBarcodes = frontBarcodes;
        this.backImage = backImage;
        this.backBarcodes = backBarcodes;
        this.extractFaceImage = extractFaceImage;
        this.extractSignatureImage = extractSignatureImage;
        this.verifyAuthenticity = verifyAuthenticity;
        this.listener = listener;
        this.configuration = configuration;
    }

    public String getSubProject() {
        return subProject;
    }

    public String getIdType() {
        return idType;
    }

    public Image getFrontImage() {
        return frontImage;
    }

    public List<String> getFrontBarcodes() {
        return frontBarcodes;
    }

    public Image getBackImage() {
        return backImage;
    }

    public List<String> getBackBarcodes() {
        return backBarcodes;
    }

    public boolean isExtractFaceImage() {
        return extractFaceImage;
    }

    public boolean isExtractSignatureImage() {
        return extractSignatureImage;
    }

    public boolean isVerifyAuthenticity() {
        return verifyAuthenticity;
    }

    public IIdExtractionListener getListener() {
        return listener;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
