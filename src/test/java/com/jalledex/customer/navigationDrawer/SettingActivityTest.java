/*
 * Follows a profile edit from Settings to the server and back. Settings shows the signed-in name
 * and opens AccountSettingActivity. There, a first tv_edit click enters edit mode, and the name,
 * address and a photo are changed. The photo comes from a picker result handed to
 * CropImageActivity, whose result goes back to the account screen. A second tv_edit click saves;
 * the server's user record is then checked, and Settings must show the new name after a pause and
 * resume. clickButton finds a button by its label in a view tree, and dialogMessage reads the
 * message of the latest showing dialog.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.cropping.CropImageActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class SettingActivityTest extends AppTest {

    @Test
    public void editNameAddressAndPhotoFromSettings() throws Exception {
        grantPermissions();
        signedInUser("Bisi Ade", "08011112222");
        // The controller is kept so the same Settings instance can be paused and resumed at the
        // end.
        ActivityController<SettingActivity> settingsController = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = settingsController.get();
        TextView name = settings.findViewById(R.id.tv_name);
        // The name arrives asynchronously, so the test waits for it instead of reading it straight
        // after setup.
        waitFor(() -> name.getText().toString().equals("Bisi Ade"));
        settings.findViewById(R.id.rl_edit_profile).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountSettingActivity.class.getName(), next.getComponent().getClassName());

        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class, next).setup().get();
        waitFor(() -> account.findViewById(R.id.rl_account).getVisibility() == View.VISIBLE);
        assertEquals("08011112222", ((TextView) account.findViewById(R.id.tv_phone_number)).getText().toString());
        account.findViewById(R.id.tv_edit).performClick();
        assertEquals(View.GONE, account.findViewById(R.id.overlay).getVisibility());
        ((EditText) account.findViewById(R.id.tv_name)).setText("Bisi Adeyemi");
        ((EditText) account.findViewById(R.id.tv_country)).setText("12 Allen Avenue, Ikeja");

        // photo: the picker, then the crop screen
        account.findViewById(R.id.iv_edit).performClick();
        // The picker intent is kept only to be passed back to receiveResult; no picker screen
        // runs.
        Intent picker = shadowOf(account).getNextStartedActivityForResult().intent;
        // A real 120 by 80 PNG is written to the cache directory, so the crop screen has an actual
        // image behind the returned file Uri.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0x33, 0x66, 0x99));
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(account).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent cropIntent = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // The crop control is found by its label because the test has no id for it.
        clickButton(crop.getWindow().getDecorView(), "Crop");
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(account).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        account.findViewById(R.id.tv_edit).performClick();
        // dialogMessage gives null until a message dialog shows, and calling equals on the
        // constant keeps the null from being dereferenced.
        waitFor(() -> "Your profile has been updated".equals(dialogMessage()));
        JSONObject user = post("User/Signin/getUser", "{}").getJSONObject("response");
        assertEquals("Bisi Adeyemi", user.getString("name"));
        assertEquals("12 Allen Avenue, Ikeja", user.getString("address"));
        // The stored image URL must lie under the server's upload folder, showing the cropped
        // photo was uploaded with the save.
        assertTrue(user.getString("image").startsWith(baseUrl + "img/upload/"));

        // The name view kept from the first load must change after resume, so Settings has to
        // reload the user when it comes back to the front.
        settingsController.pause().resume();
        waitFor(() -> name.getText().toString().equals("Bisi Adeyemi"));
    }

    /**
     * Searches depth-first in child order and returns the first result of performClick on a button
     * whose text matches exactly. performClick returns false when the button has no click
     * listener, so the search then goes on to later views. The method returns false when nothing
     * matches.
     */
    private static boolean clickButton(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickButton(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that exists but is no longer showing counts as no dialog, so an older dismissed
        // dialog cannot end a wait.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_dialog_message);
        return message == null ? null : message.getText().toString();
    }
}
