package io.fotoapparat.facedetector;

public final class R {
    /**
     * Private constructor will prevent the instantiation of this class directly.
     */
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131953817;
    }

    public static final class attr {
        private attr() {
        }

        public static final int rectanglesColor = 2130972314;
        public static final int rectanglesStrokeWidth = 2130972315;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] RectanglesView = new int[]{
                2130972314,
                2130972315
        };
        public static final int RectanglesView_rectanglesColor = 0;
        public static final int RectanglesView_rectanglesStrokeWidth = 1;
    }
}
