/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

public class BoundingTetragon {
    private Object topLeft;
    public Object getTopLeft() {  // FIXME return type Object/*chained*/
        return topLeft;
    }
    private Object bottomLeft;
    public Object getBottomLeft() {  // FIXME return type Object/*chained*/
        return bottomLeft;
    }
    private Object topRight;
    public Object getTopRight() {  // FIXME return type Object/*chained*/
        return topRight;
    }
    private Object bottomRight;
    public Object getBottomRight() {  // FIXME return type Object/*chained*/
        return bottomRight;
    }
}
