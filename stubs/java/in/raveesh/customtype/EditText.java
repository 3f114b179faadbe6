package in.raveesh.customtype;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for in.raveesh CustomType (in.raveesh.customtype.EditText, an EditText with a font from
 * assets): a plain EditText.
 */
public class EditText extends android.widget.EditText {

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
