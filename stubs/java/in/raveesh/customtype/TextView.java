package in.raveesh.customtype;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for in.raveesh CustomType (in.raveesh.customtype.TextView, a TextView with a font from
 * assets): a plain TextView.
 */
public class TextView extends android.widget.TextView {

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
