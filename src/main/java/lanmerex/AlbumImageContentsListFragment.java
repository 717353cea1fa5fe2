/*
 * A fragment on top of D2AFragment that keeps no lifecycle logic in Java: creation, view building,
 * start and pause each go to a native method on a .NET peer with the same arguments. The peer is
 * activated in whichever constructor runs, once, for this exact class. Objects the runtime hands
 * over are held in a list until it requests a clear.
 */
package lanmerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumImageContentsListFragment extends D2AFragment implements IGCUserPeer {
    /**
     * Allocated lazily by the first monodroidAddReference, so it is null for an object that never
     * received a reference.
     */
    private ArrayList refList;

    private native void n_onCreate(Bundle bundle);

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    private native void n_onPause();

    private native void n_onStart();

    public AlbumImageContentsListFragment(int contentLayoutId) {
        super(contentLayoutId);
        // "System.Int32" tells activation to use the .NET constructor with one int, and the boxed
        // argument is the same id given to super. This runs only for this exact class, so a
        // subclass activates once under its own name.
        if (getClass() == AlbumImageContentsListFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumImageContentsListFragment, D2AMobile.Droid", "System.Int32, System.Private.CoreLib", this, new Object[]{contentLayoutId});
        }
    }

    public AlbumImageContentsListFragment() {
        if (getClass() == AlbumImageContentsListFragment.class) {
            // The parameterless path sends no layout id to super or to the peer; the empty
            // signature picks the .NET constructor with no parameters.
            TypeManager.Activate("D2AMobile.Droid.AlbumImageContentsListFragment, D2AMobile.Droid", "", this, new Object[0]);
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
        // Forwards the pause with no Java-side work, so all pause handling lives in the native
        // method.
        n_onPause();
    }

    @Override
    public void onStart() {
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
