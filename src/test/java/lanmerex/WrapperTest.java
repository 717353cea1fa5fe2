/*
 * Checks two behaviours of each wrapper that need no working peer. First, each constructor
 * activates its own type name with the matching signature and arguments, while an anonymous
 * subclass activates nothing. Second, monodroidAddReference keeps an object reachable until
 * monodroidClearReferences drops it. The makers here record each activation and return a null
 * peer.
 */
package lanmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What every Java callable wrapper does on its own: activation by its constructors, and references. */
@RunWith(RobolectricTestRunner.class)
public class WrapperTest {
    /**
     * These classes are built here only through their no-argument constructors, while the
     * fragments are also built with an int.
     */
    private static final List<Class<?>> PLAIN = Arrays.asList(AlarmReceiver.class, AlbumMenuAdapter.class,
            AlbumBlockListAdapter.class, AlbumContentsListAdapter.class, AlbumImageContentsListAdapter.class);
    private static final List<Class<?>> FRAGMENTS = Arrays.asList(D2AFragment.class, AlbumMenuFragment.class,
            AlbumBlockListFragment.class, AlbumContentsListFragment.class, AlbumImageContentsListFragment.class,
            AlbumImageFragment.class, AlbumMovieFragment.class, AlbumMusicFragment.class, AlbumPDFFragment.class);

    @After
    public void forgetPeers() {
        TypeManager.reset();
    }

    @Test
    public void constructorsActivateTheirOwnTypeOnly() throws Exception {
        List<Object> activated = new ArrayList<>();
        List<Object> expected = new ArrayList<>();
        List<Class<?>> all = new ArrayList<>(PLAIN);
        all.addAll(FRAGMENTS);
        for (Class<?> type : all) {
            TypeManager.register("D2AMobile.Droid." + type.getSimpleName() + ", D2AMobile.Droid", (self, signature, args) -> {
                // Each activation appends four entries: the instance, the class whose maker ran,
                // the signature and the arguments. Comparing flat lists therefore also checks the
                // order of activations.
                activated.addAll(Arrays.asList(self, type, signature, Arrays.asList(args)));
                return null;
            });
            // The maker is registered before the instance is built, so Activate finds it. The
            // expected entries are an empty signature and no arguments for the no-argument
            // constructor.
            expected.addAll(Arrays.asList(type.getConstructor().newInstance(), type, "", Arrays.asList()));
        }
        for (Class<?> type : FRAGMENTS) {
            // The int constructor is expected to pass the Int32 type name and the boxed argument,
            // here 7.
            expected.addAll(Arrays.asList(type.getConstructor(int.class).newInstance(7), type,
                    "System.Int32, System.Private.CoreLib", Arrays.asList(7)));
        }
        assertEquals(expected, activated);

        activated.clear();
        // An anonymous subclass's getClass differs from the wrapper's own class, so the
        // constructor skips activation and the list stays empty.
        new AlarmReceiver() { };
        new AlbumMenuAdapter() { };
        new D2AFragment(7) { };
        new AlbumMenuFragment(7) { };
        new AlbumPDFFragment() { };
        assertEquals(Arrays.asList(), activated);
    }

    @Test
    public void referencesStayReachableUntilCleared() throws Exception {
        List<Class<?>> peers = new ArrayList<>(PLAIN);
        // D2AFragment is left out because it does not implement IGCUserPeer, and the cast below
        // would fail.
        peers.addAll(FRAGMENTS.subList(1, FRAGMENTS.size())); // D2AFragment is no IGCUserPeer
        for (Class<?> type : peers) {
            IGCUserPeer peer = (IGCUserPeer) type.getConstructor().newInstance();
            // Clearing first means each peer starts holding no references.
            peer.monodroidClearReferences();
            // The object is created in a separate method so that no local variable here keeps it
            // alive, and only the peer holds it strongly.
            WeakReference<Object> kept = addReference(peer);
            System.gc();
            assertNotNull(type.getSimpleName(), kept.get());
            peer.monodroidClearReferences();
            collect(kept);
            assertNull(type.getSimpleName(), kept.get());
        }
    }

    private static WeakReference<Object> addReference(IGCUserPeer peer) {
        Object reference = new Object();
        peer.monodroidAddReference(reference);
        return new WeakReference<>(reference);
    }

    /** Collects until the reference is cleared, a bounded number of times. */
    private static void collect(WeakReference<Object> reference) throws InterruptedException {
        // This runs at most 50 rounds with a 10 ms pause each, about half a second. If the object
        // is still held after that, the assertNull in the caller fails.
        for (int i = 0; i < 50 && reference.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
    }
}
