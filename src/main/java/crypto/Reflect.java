package crypto;

/** Looks up a class that its callers then call by reflection. */
public final class Reflect {

    /** No table of class names is held, so no class is found. */
    public static Object loadClass(int index, int length, char key) throws ClassNotFoundException {
        throw new ClassNotFoundException();
    }
}
