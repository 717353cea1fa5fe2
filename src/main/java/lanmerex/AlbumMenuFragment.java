/*
 * Hosts fragment behaviour that lives in a .NET peer: this D2AFragment subclass forwards its
 * creation, view, start and pause callbacks to native methods and hands back their results
 * unchanged. Either constructor activates the peer, but only when the runtime class is exactly
 * this one. A lazily made list holds references for the runtime between add and clear calls.
 */
package lanmerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumMenuFragment extends D2AFragment implements IGCUserPeer {
    /**
     * Null until monodroidAddReference first runs; duplicates and nulls are stored as given.
     */
    private ArrayList refList;

    private native void n_onCreate(Bundle bundle);

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    private native void n_onPause();

    private native void n_onStart();

    public AlbumMenuFragment(int contentLayoutId) {
        super(contentLayoutId);
        // "System.Int32" picks the .NET constructor taking one int, and the boxed argument is the
        // same id sent to super. This runs only for this exact class, so subclasses activate once
        // under their own name.
        if (getClass() == AlbumMenuFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumMenuFragment, D2AMobile.Droid", "System.Int32, System.Private.CoreLib", this, new Object[]{contentLayoutId});
        }
    }

    public AlbumMenuFragment() {
        if (getClass() == AlbumMenuFragment.class) {
            // No layout id is passed on this path; the empty signature and empty argument array
            // select the parameterless .NET constructor.
            TypeManager.Activate("D2AMobile.Droid.AlbumMenuFragment, D2AMobile.Droid", "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Whatever view the native method builds, or fails to build, is returned to the fragment
        // framework as is.
        return n_onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onPause() {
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
