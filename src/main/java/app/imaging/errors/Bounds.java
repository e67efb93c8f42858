/*
 * Mutable rectangle given by top and left edges plus width and height.
 */
package app.imaging.errors;

public class Bounds {

    public int top;
    public int left;
    public int width;
    public int height;

}
