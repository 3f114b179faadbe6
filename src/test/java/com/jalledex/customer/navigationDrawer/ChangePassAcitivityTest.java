/*
 * Changes the password from the settings screen and then proves the change through a direct
 * sign-in call. A wrong old password is tried first and must bring up an inline message. The same
 * screen is then resubmitted with the right old password, while the new and confirm fields keep
 * their text. After the success dialog's OK closes the screen, signing in with the new password
 * must return code 200.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.MD5Util;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ChangePassAcitivityTest extends AppTest {

    @Test
    public void changePasswordFromSettings() throws Exception {
        signedInUser("Dayo Lawal", "08011113333");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_change_password).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePassAcitivity.class.getName(), next.getComponent().getClassName());

        ChangePassAcitivity change = Robolectric.buildActivity(ChangePassAcitivity.class, next).setup().get();
        TextView wrong = change.findViewById(R.id.wrong_tv);
        ((EditText) change.findViewById(R.id.et_old_pass)).setText("secret9");
        ((EditText) change.findViewById(R.id.et_pass)).setText("fresh22");
        ((EditText) change.findViewById(R.id.et_confirm_pass)).setText("fresh22");
        change.findViewById(R.id.btn_change_pass).performClick();
        // The old password is checked by the server, so the message appears only after its reply.
        waitFor(() -> wrong.getText().toString().equals("The old password is not correct"));

        ((EditText) change.findViewById(R.id.et_old_pass)).setText("secret1");
        change.findViewById(R.id.btn_change_pass).performClick();
        // Waits until the dialog is showing and its layout holds the OK button, not just until
        // some dialog exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Your password has been changed", ((TextView) done.findViewById(R.id.tv_dialog_message)).getText().toString());
        done.findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(change.isFinishing());

        // The password is sent as its MD5 hash from MD5Util, not as plain text.
        JSONObject login = post("User/Signin", new JSONObject().put("username", "08011113333")
                .put("password", MD5Util.md5("fresh22")).toString());
        assertEquals(200, login.getInt("code"));
    }
}
