/*
 * Mutable holder for a single nullable Double value.
 */
package app.face.compare;

public class ValueHolder {

    public Double value;
}
