/*
 * A D2AFragment subclass with no Java-side behaviour of its own: each lifecycle callback it
 * overrides passes its arguments to a native method on a .NET peer and returns that method's
 * result. The constructors activate the peer for this exact class only. A list filled by the
 * runtime keeps referenced objects alive until the runtime empties it.
 */
package lanmerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumPDFFragment extends D2AFragment implements IGCUserPeer {
    /**
     * Null until the first monodroidAddReference; after a clear it stays an empty list rather than
     * null.
     */
    private ArrayList refList;

    private native void n_onCreate(Bundle bundle);

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    private native void n_onPause();

    private native void n_onStart();

    public AlbumPDFFragment(int contentLayoutId) {
        super(contentLayoutId);
        // The signature names System.Int32 to match the single boxed argument, the same id passed
        // to super. This runs only for this exact class, so a subclass activates once under its
        // own name.
        if (getClass() == AlbumPDFFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumPDFFragment, D2AMobile.Droid", "System.Int32, System.Private.CoreLib", this, new Object[]{contentLayoutId});
        }
    }

    public AlbumPDFFragment() {
        if (getClass() == AlbumPDFFragment.class) {
            // No layout id is given on this path; the empty signature tells activation to use the
            // parameterless .NET constructor.
            TypeManager.Activate("D2AMobile.Droid.AlbumPDFFragment, D2AMobile.Droid", "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The returned view is produced entirely natively; this method adds no inflation or checks
        // of its own.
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
