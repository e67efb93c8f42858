/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

public class QuickExtractorSettings {
    private int leftPadding;
    public int getLeftPadding() {
        return leftPadding;
    }
    private int rightPadding;
    public int getRightPadding() {
        return rightPadding;
    }
    private int topPadding;
    public int getTopPadding() {
        return topPadding;
    }
    private int bottomPadding;
    public int getBottomPadding() {
        return bottomPadding;
    }
}
