package com.cyvaren.mobile.sdk._internal.impl.detection.data;

/**
 * Holds one flag per edge, read by EdgeType.index(); LEFT, TOP, RIGHT and BOTTOM use slots 0 to 3.
 */
public class EdgeGuidance {
    private final boolean[] flags;

    /**
     * Initializes a new instance of the {@code EdgeGuidance} class.
     * 
     * @param flags
     *            The edge flags.
     */
    public EdgeGuidance(boolean[] flags) {
        // The array is kept as given, not copied, so later writes by the caller show through
        // has().
        this.flags = flags;
    }

    /**
     * Determines whether the flag of the specified edge type is set.
     * 
     * @param edge
     *            The edge type.
     */
    public boolean has(EdgeType edge) {
        // A flags array shorter than four throws ArrayIndexOutOfBoundsException for the higher
        // edges.
        return flags[edge.index()];
    }

    /**
     * Represents the edge type.
     */
    public enum EdgeType {

        /**
         * Left edge.
         */
        LEFT(0),

        /**
         * Top edge.
         */
        TOP(1),

        /**
         * Right edge.
         */
        RIGHT(2),

        /**
         * Bottom edge.
         */
        BOTTOM(3);

        /**
         * The index is explicit, so reordering the constants does not change which flag slot an
         * edge reads.
         */
        private final int index;

        EdgeType(int index) {
            this.index = index;
        }

        /**
         * Gets the edge index.
         */
        public int index() {
            return index;
        }
    }
}
