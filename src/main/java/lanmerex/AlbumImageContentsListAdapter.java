/*
 * An Android list adapter with no Java-side state besides a reference list: count, items, ids and
 * row views are all answered by native methods tied to a .NET peer. Construction activates that
 * peer under this class's .NET type name.
 */
package lanmerex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumImageContentsListAdapter extends BaseAdapter implements IGCUserPeer {
    private ArrayList refList;

    private native int n_getCount();

    private native Object n_getItem(int i);

    private native long n_getItemId(int i);

    private native View n_getView(int i, View view, ViewGroup viewGroup);

    public AlbumImageContentsListAdapter() {
        // Skipped for subclasses, which activate their own peer; an empty signature with no
        // arguments maps to the parameterless .NET constructor.
        if (getClass() == AlbumImageContentsListAdapter.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumImageContentsListAdapter, D2AMobile.Droid", "", this, new Object[0]);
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
        // The list only grows here; it shrinks solely through monodroidClearReferences.
        this.refList.add(obj);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidClearReferences() {
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
