/*
 * A D2AFragment subclass whose creation, view building, start and pause callbacks are answered by
 * native methods on a .NET peer, with arguments and results passed through as is. Its constructors
 * bind that peer, and a reference list keeps runtime-supplied objects alive until cleared.
 */
package lanmerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumImageFragment extends D2AFragment implements IGCUserPeer {
    /**
     * Null until the first reference is added; clearing keeps the empty list for reuse.
     */
    private ArrayList refList;

    private native void n_onCreate(Bundle bundle);

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    private native void n_onPause();

    private native void n_onStart();

    public AlbumImageFragment(int contentLayoutId) {
        super(contentLayoutId);
        // The signature string names System.Int32 so activation calls the .NET constructor taking
        // one int, boxed here from the same id given to super; subclasses skip this and activate
        // under their own name.
        if (getClass() == AlbumImageFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumImageFragment, D2AMobile.Droid", "System.Int32, System.Private.CoreLib", this, new Object[]{contentLayoutId});
        }
    }

    public AlbumImageFragment() {
        if (getClass() == AlbumImageFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumImageFragment, D2AMobile.Droid", "", this, new Object[0]);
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
