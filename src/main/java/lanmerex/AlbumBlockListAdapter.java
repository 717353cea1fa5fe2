/*
 * A list adapter whose count, items, ids and row views all come from native methods bound to a
 * .NET peer, so the Java side holds no list data of its own. The constructor activates the peer
 * before any adapter call can reach it, and the reference list follows the add-then-clear cycle
 * driven by the runtime.
 */
package lanmerex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumBlockListAdapter extends BaseAdapter implements IGCUserPeer {
    /**
     * Null until monodroidAddReference first runs; duplicate and null entries are kept as given.
     */
    private ArrayList refList;

    private native int n_getCount();

    private native Object n_getItem(int i);

    private native long n_getItemId(int i);

    private native View n_getView(int i, View view, ViewGroup viewGroup);

    public AlbumBlockListAdapter() {
        // The exact-class test lets a subclass activate under its own type name instead; the empty
        // signature and empty argument array pick the parameterless .NET constructor.
        if (getClass() == AlbumBlockListAdapter.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumBlockListAdapter, D2AMobile.Droid", "", this, new Object[0]);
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
            this.refList.clear();
        }
    }
}
