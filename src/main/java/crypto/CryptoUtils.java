package crypto;

/** Looks up a class that its callers then call by reflection. */
public final class CryptoUtils {

    public static Object resolve(int index, int length, char key) throws ClassNotFoundException {
        return Reflect.loadClass(index, length, key);
    }
}
