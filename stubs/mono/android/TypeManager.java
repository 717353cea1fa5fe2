/*
 * Stand-in for mono.android.TypeManager of the .NET for Android runtime, which can't be had here nor runs on
 * a JVM. Activate ties a Java object to the managed type, signature and arguments that its constructor names;
 * whatever plays the managed side registers one PeerMaker per managed type name, and the peer is made from
 * them at activation, or on the object's first call where nothing was registered yet. The native side
 * (stubs/monodroid.c) hands each n_… call of the object to its peer through call().
 */
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeManager {
    static {
        System.loadLibrary("monodroid");
    }

    /** The managed side of one Java object. */
    public interface Peer {
        /** Takes a call of the Java method of this name, without "n_", with its arguments, and returns its result. */
        Object invoke(String method, Object[] args) throws Throwable;
    }

    /** Makes the peer of a Java object from the signature and arguments that its constructor activated it with. */
    public interface PeerMaker {
        Peer make(Object instance, String signature, Object[] args);
    }

    private static final class Activation {
        final String typeName;
        final String signature;
        final Object[] args;
        Peer peer;

        Activation(String typeName, String signature, Object[] args) {
            this.typeName = typeName;
            this.signature = signature;
            this.args = args;
        }
    }

    private static final Map<String, PeerMaker> makers = new ConcurrentHashMap<>();
    private static final Map<Object, Activation> activations = Collections.synchronizedMap(new WeakHashMap<>());

    private TypeManager() {
    }

    /** Registers the maker of the peers of a managed type, named exactly as the constructors pass it. */
    public static void register(String typeName, PeerMaker maker) {
        makers.put(typeName, maker);
    }

    /** Forgets every registered maker. */
    public static void reset() {
        makers.clear();
    }

    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
        Activation activation = new Activation(typeName, signature, args);
        PeerMaker maker = makers.get(typeName);
        if (maker != null) {
            activation.peer = maker.make(instance, signature, args);
        }
        activations.put(instance, activation);
    }

    /** Called by the native side for each n_… method of instance. */
    static Object call(Object instance, String method, Object[] args) throws Throwable {
        Activation activation = activations.get(instance);
        if (activation == null) {
            throw new IllegalStateException(instance.getClass().getName() + " was not activated");
        }
        if (activation.peer == null) {
            PeerMaker maker = makers.get(activation.typeName);
            if (maker == null) {
                throw new IllegalStateException("No managed type is registered as " + activation.typeName);
            }
            activation.peer = maker.make(instance, activation.signature, activation.args);
        }
        return activation.peer.invoke(method, args);
    }

    /**
     * Calls, on instance, the method of that name and argument count that its class inherits, not its own
     * override, as the runtime's non-virtual call does for a managed base call.
     */
    public static Object callBase(Object instance, String method, Object... args) throws Throwable {
        Class<?> type = instance.getClass();
        for (Class<?> base = type.getSuperclass(); base != null; base = base.getSuperclass()) {
            for (Method m : base.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                            .unreflectSpecial(m, type).bindTo(instance).invokeWithArguments(args);
                }
            }
        }
        throw new NoSuchMethodException(type.getSuperclass().getName() + "." + method);
    }
}
