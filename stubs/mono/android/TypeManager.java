// Stand-in for the Xamarin.Android runtime's mono.android.TypeManager and the managed types behind
// the peers: it records each activation and each call that reaches the managed side, then does what
// a managed override that only calls base would do.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {
    /** One call that reached the managed side: ".ctor(signature)" for an activation. */
    public record Call(String type, String member, List<Object> args) {
    }

    /** What reached the managed side, in order. */
    public static final List<Call> calls = Collections.synchronizedList(new ArrayList<>());

    private static final Map<Object, String> types = Collections.synchronizedMap(new WeakHashMap<>());

    private TypeManager() {
    }

    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
        int count = signature.isEmpty() ? 0 : signature.split(":").length;
        if (count != args.length) {
            throw new IllegalArgumentException("No constructor of " + typeName + " takes (" + signature + ")");
        }
        types.put(instance, typeName);
        calls.add(new Call(typeName, ".ctor(" + signature + ")", Arrays.asList(args)));
    }

    /** Called by monodroid.c from the peer's native n_* method, the frame just below this one. */
    static Object dispatch(Object peer, Object[] args) throws Throwable {
        StackWalker.StackFrame caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(frames -> frames.skip(1).findFirst()).get();
        String name = caller.getMethodName().substring("n_".length());
        calls.add(new Call(types.get(peer), name, Arrays.asList(args)));
        Class<?> peerClass = caller.getDeclaringClass();
        try {
            return MethodHandles.privateLookupIn(peerClass, MethodHandles.lookup())
                    .findSpecial(peerClass.getSuperclass(), name, caller.getMethodType(), peerClass)
                    .bindTo(peer).invokeWithArguments(args);
        } catch (NoSuchMethodException onlyAnInterfaceDeclaresIt) {
            return null;
        }
    }
}
