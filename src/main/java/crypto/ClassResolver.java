package crypto;

/** Looks up a class that its callers then call by reflection. */
public final class ClassResolver {

    public static Object lookup(int index, int length, char key) throws ClassNotFoundException {
        return Reflect.loadClass(index, length, key);
    }
}
