/*
 * A fragment built on D2AFragment whose lifecycle callbacks each forward to a native method on a
 * .NET peer, passing arguments unchanged and returning the native result. Each constructor
 * activates that peer once, and only for this exact class. The reference list holds objects the
 * runtime adds and is emptied when the runtime clears it.
 */
package lanmerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumBlockListFragment extends D2AFragment implements IGCUserPeer {
    /**
     * Stays null until the first monodroidAddReference; clearing empties it but keeps the list
     * object.
     */
    private ArrayList refList;

    private native void n_onCreate(Bundle bundle);

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    private native void n_onPause();

    private native void n_onStart();

    public AlbumBlockListFragment(int contentLayoutId) {
        super(contentLayoutId);
        // The signature string names System.Int32 so the .NET constructor that takes one int is
        // chosen. Its value is the same id passed to super. Subclasses skip this and activate with
        // their own type name.
        if (getClass() == AlbumBlockListFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumBlockListFragment, D2AMobile.Droid", "System.Int32, System.Private.CoreLib", this, new Object[]{contentLayoutId});
        }
    }

    public AlbumBlockListFragment() {
        // Unlike the int form, no layout id reaches super or the peer; the empty signature selects
        // the parameterless .NET constructor.
        if (getClass() == AlbumBlockListFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumBlockListFragment, D2AMobile.Droid", "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view comes entirely from the native side; this method inflates nothing itself.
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
