/*
 * Forwards the SDK's info-message callback to managed code. Loading the class registers a single
 * method whose entry also names an invoker type, and the no-argument constructor activates the
 * managed counterpart. Each received message is passed unchanged to a native method.
 */
package mono.org.welrivel.sdk;

public class OnInfoEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.welrivel.sdk.OnInfoEventListener
{

	public static final String __md_methods;
	static {
		// Unlike the renderer entries, this one carries a fourth colon-separated field naming the
		// invoker type in the SDKBind assembly.
		__md_methods = 
			"n_onReceivedSipInfoMsg:(Ljava/lang/String;)V:GetOnReceivedSipInfoMsg_Ljava_lang_String_Handler:Org.Welrivel.Sdk.IOnInfoEventListenerInvoker, SDKBind\n" +
			"";
		mono.android.Runtime.register ("Org.Welrivel.Sdk.IOnInfoEventListenerImplementor, SDKBind", OnInfoEventListenerImplementor.class, __md_methods);
	}


	public OnInfoEventListenerImplementor ()
	{
		super ();
		// The empty signature string corresponds to the empty argument array, which matches this
		// no-argument constructor.
		if (getClass () == OnInfoEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Org.Welrivel.Sdk.IOnInfoEventListenerImplementor, SDKBind", "", this, new java.lang.Object[] {  });
	}


	public void onReceivedSipInfoMsg (java.lang.String message)
	{
		n_onReceivedSipInfoMsg (message);
	}

	private native void n_onReceivedSipInfoMsg (java.lang.String message);

	/**
	 * Holds strong references added through monodroidAddReference until they are cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
