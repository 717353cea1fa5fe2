/*
 * Supplies rows for an Android list by handing every Adapter query (count, item, id and view) to a
 * native method backed by a .NET peer and returning its answer unchanged. The peer is activated in
 * the constructor, so adapter calls made afterward reach an existing managed object.
 */
package lanmerex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumContentsListAdapter extends BaseAdapter implements IGCUserPeer {
    /**
     * Holds references the runtime asks this object to keep; it is allocated on first use, and
     * duplicates or null entries are kept as given.
     */
    private ArrayList refList;

    private native int n_getCount();

    private native Object n_getItem(int i);

    private native long n_getItemId(int i);

    private native View n_getView(int i, View view, ViewGroup viewGroup);

    public AlbumContentsListAdapter() {
        if (getClass() == AlbumContentsListAdapter.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumContentsListAdapter, D2AMobile.Droid", "", this, new Object[0]);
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
        // The view argument Android offers for reuse passes through untouched, so whether it is
        // reused is decided natively.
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
            this.refList.clear();
        }
    }
}
