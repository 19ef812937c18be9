// Stand-in for Xamarin.Forms' Java peer of its visual element renderer: a plain view with the
// constructors that the app's renderers call.
package crc643f46942d9dd1fff9;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VisualElementRenderer_1 extends FrameLayout {
    public VisualElementRenderer_1(Context context) {
        super(context);
    }

    public VisualElementRenderer_1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisualElementRenderer_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
