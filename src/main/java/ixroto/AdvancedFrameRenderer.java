/*
 * A Java peer for a managed renderer type: loading the class registers that type with the Mono
 * runtime, and each constructor runs the matching superclass constructor before asking the runtime
 * to activate the managed object with the same arguments. No methods are routed to native code.
 * monodroidAddReference and monodroidClearReferences keep and then drop strong Java references on
 * the peer's behalf.
 */
package ixroto;

public class AdvancedFrameRenderer
	extends crc64720bb2db43a66fe9.FrameRenderer
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		// The list is empty, which matches the absence of native methods in this class.
		__md_methods = 
			"";
		mono.android.Runtime.register ("Switch.Droid.AdvancedFrameRenderer, Switch.Droid", AdvancedFrameRenderer.class, __md_methods);
	}


	public AdvancedFrameRenderer (android.content.Context context)
	{
		super (context);
		// A subclass instance fails this test, so activation under this type name happens only
		// when this exact class is constructed.
		if (getClass () == AdvancedFrameRenderer.class) {
			mono.android.TypeManager.Activate ("Switch.Droid.AdvancedFrameRenderer, Switch.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public AdvancedFrameRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == AdvancedFrameRenderer.class) {
			mono.android.TypeManager.Activate ("Switch.Droid.AdvancedFrameRenderer, Switch.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
		}
	}


	public AdvancedFrameRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == AdvancedFrameRenderer.class) {
			mono.android.TypeManager.Activate ("Switch.Droid.AdvancedFrameRenderer, Switch.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
		}
	}

	/**
	 * Created on the first add and holds strong references until monodroidClearReferences empties
	 * it.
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
