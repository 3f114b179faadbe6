package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for spots-dialog (dmax.dialog.SpotsDialog) with the 5-argument constructor, which the
 * served 0.7 lacks: a progress dialog with a message and a spinning indicator.
 */
public class SpotsDialog extends AlertDialog {

    public SpotsDialog(Context context, String message, int theme, boolean cancelable,
                       DialogInterface.OnCancelListener cancelListener) {
        super(context, theme);
        setMessage(message);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new ProgressBar(context));
        setView(layout);
    }
}
