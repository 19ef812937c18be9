// Stand-in for the Xamarin.Android runtime's mono.android.IGCUserPeer: a Java peer of a managed
// object, whose references the runtime's garbage collector bridge keeps and clears.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
