/*
 * Receives Android broadcasts and passes each one, with its context and intent, straight to a
 * native handler tied to a .NET peer object. The constructor activates that peer, and the
 * reference list keeps Java objects reachable for the runtime until the runtime clears them.
 */
package lanmerex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlarmReceiver extends BroadcastReceiver implements IGCUserPeer {
    /**
     * Created on the first added reference and null until then; clearing empties it but keeps the
     * list object.
     */
    private ArrayList refList;

    private native void n_onReceive(Context context, Intent intent);

    public AlarmReceiver() {
        if (getClass() == AlarmReceiver.class) {
            TypeManager.Activate("D2AMobile.Droid.AlarmReceiver, D2AMobile.Droid", "", this, new Object[0]);
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        n_onReceive(context, intent);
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
