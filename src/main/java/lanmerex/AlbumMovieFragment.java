/*
 * A fragment whose lifecycle work is done by a .NET peer: each of its four callbacks on top of
 * D2AFragment calls a native method with the same arguments and returns its result. Construction
 * activates the peer once, for the exact class only, optionally with a layout id. A reference
 * list, created on demand, keeps objects the runtime adds until it clears them.
 */
package lanmerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumMovieFragment extends D2AFragment implements IGCUserPeer {
    /**
     * Stays null for an instance that never receives a reference; clearing does not reset it to
     * null.
     */
    private ArrayList refList;

    private native void n_onCreate(Bundle bundle);

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    private native void n_onPause();

    private native void n_onStart();

    public AlbumMovieFragment(int contentLayoutId) {
        super(contentLayoutId);
        // The signature "System.Int32" must match the one boxed argument, which is the same id
        // passed to super. The exact-class check leaves activation of a subclass to its own
        // constructor.
        if (getClass() == AlbumMovieFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumMovieFragment, D2AMobile.Droid", "System.Int32, System.Private.CoreLib", this, new Object[]{contentLayoutId});
        }
    }

    public AlbumMovieFragment() {
        if (getClass() == AlbumMovieFragment.class) {
            // The parameterless constructor activates with an empty signature and no arguments, so
            // the peer gets no layout id.
            TypeManager.Activate("D2AMobile.Droid.AlbumMovieFragment, D2AMobile.Droid", "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return n_onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onPause() {
        n_onPause();
    }

    @Override
    public void onStart() {
        // Start handling happens only in the native method; nothing else runs on the Java side.
        n_onStart();
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(obj);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidClearReferences() {
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
