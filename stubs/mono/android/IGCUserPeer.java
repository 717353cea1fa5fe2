/*
 * Stand-in for mono.android.IGCUserPeer of the .NET for Android runtime, which can't be had here: the
 * interface through which the runtime's garbage-collector bridge keeps objects reachable from the Java side.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
