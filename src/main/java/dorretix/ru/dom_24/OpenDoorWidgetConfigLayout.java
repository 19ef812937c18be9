/*
 * Routes an Android activity's creation to a managed type through the Mono runtime. The static
 * block registers the native method table, and the constructor activates the managed peer.
 * onCreate passes the saved-state bundle straight to native code. refList holds objects the
 * runtime asks to keep reachable from Java.
 */
package dorretix.ru.dom_24;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class OpenDoorWidgetConfigLayout extends Activity implements IGCUserPeer {
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
    private ArrayList refList;

    // Binds this Java peer to its managed counterpart
    static {
        mono.android.Runtime.register("xamarinJKH.Droid.WidgetConfigActivity, xamarinJKH.Droid",
                OpenDoorWidgetConfigLayout.class,
                __md_methods);
    }

    public OpenDoorWidgetConfigLayout() {
        // Activation runs only when this exact class is constructed, so a subclass is left to
        // activate its own managed type.
        if (getClass() == OpenDoorWidgetConfigLayout.class) {
            TypeManager.Activate("xamarinJKH.Droid.WidgetConfigActivity, xamarinJKH.Droid", "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            // The list is created lazily on the first add, and clearing later keeps it allocated
            // for reuse.
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle savedInstanceState);
}
