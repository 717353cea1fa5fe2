/*
 * Backs a list with data and views held by a .NET peer: each Adapter method calls its native
 * counterpart with the same arguments and returns the result as is. The constructor binds the
 * peer, and the reference list keeps runtime-supplied objects alive until cleared.
 */
package lanmerex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumMenuAdapter extends BaseAdapter implements IGCUserPeer {
    private ArrayList refList;

    private native int n_getCount();

    private native Object n_getItem(int i);

    private native long n_getItemId(int i);

    private native View n_getView(int i, View view, ViewGroup viewGroup);

    public AlbumMenuAdapter() {
        // Runs only when this exact class is instantiated; with no signature and no arguments, the
        // parameterless .NET constructor is used.
        if (getClass() == AlbumMenuAdapter.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumMenuAdapter, D2AMobile.Droid", "", this, new Object[0]);
        }
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return n_getItemId(i);
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return n_getItem(i);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return n_getCount();
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        return n_getView(i, view, viewGroup);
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
            // The null check covers a clear request that arrives before any reference was ever
            // added.
            this.refList.clear();
        }
    }
}
