// Stand-in for the Xamarin.Android runtime's mono.android.Runtime: binds a peer's native n_*
// methods through JNI (monodroid.c) to the stand-in managed side in TypeManager.
package mono.android;

public final class Runtime {
    static {
        System.loadLibrary("monodroid");
    }

    private Runtime() {
    }

    /**
     * Binds each newline-ended entry "n_name:jni-signature:handler[:invoker]" to the native method
     * of that name and signature; a wrong entry throws NoSuchMethodError.
     */
    public static void register(String managedType, Class nativeClass, String methods) {
        for (String entry : methods.split("\n")) {
            if (!entry.isEmpty()) {
                String[] parts = entry.split(":");
                registerNative(nativeClass, parts[0], parts[1]);
            }
        }
    }

    private static native void registerNative(Class nativeClass, String name, String signature);
}
