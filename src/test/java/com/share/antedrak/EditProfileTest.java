/*
 * Exercises the profile editor reached from the Account tab against the test server. The first
 * test checks the empty-name error, then sets name, email, gender, a birthday from the date dialog
 * and a photo from the image picker. It saves and compares both the server's record and the user
 * kept in PreferenceClass. The second test checks the empty-email error and that saving keeps the
 * gender and access token it did not edit. openEditProfile signs in first, so each test runs as
 * the user it names.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.share.antedrak.Activities.EditProfileActivity.View.EditProfileActivity;
import com.share.antedrak.Models.User;
import com.share.antedrak.Utilities.PreferenceClass;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.State;

/** Edit the profile from the Account tab. */
public class EditProfileTest extends AppTest {

    /**
     * Signs in with this mobile, opens Account from Home, taps the edit row and returns the editor
     * that the tap starts.
     */
    private EditProfileActivity openEditProfile(String mobile) {
        signIn(mobile);
        tap(AccountTest.openAccount(openHome()).getView().findViewById(R.id.relative_edit_account));
        return next(EditProfileActivity.class);
    }

    @Test
    public void savesNameEmailGenderBirthdayAndPhoto() throws Exception {
        String omar = "+966500000002";
        EditProfileActivity edit = openEditProfile(omar);
        EditText name = edit.findViewById(R.id.edit_name);
        assertEquals("Omar", text(name));

        name.setText("");
        tap(edit.findViewById(R.id.tv_save));
        assertEquals(context.getString(R.string.empty_name), name.getError().toString());
        // The refused save sent nothing, so the server still has the old name.
        assertEquals("Omar", server.user(omar).name);

        name.setText("Omar Ali");
        ((EditText) edit.findViewById(R.id.edit_email)).setText("omar.ali@example.com");
        tap(edit.findViewById(R.id.item_female));

        tap(edit.findViewById(R.id.tv_birthday));
        // The dialog is found by the tag it is shown under; its day is picked, then confirmed with
        // its own OK button.
        DatePickerDialog picker = (DatePickerDialog) edit.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // Calendar months count from zero, so MARCH appears as 03 in the field.
        picker.onDayOfMonthSelected(1991, Calendar.MARCH, 7);
        tap(picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        assertEquals("1991-03-07", text(edit.findViewById(R.id.tv_birthday)));

        // Granted up front so the camera tap starts the picker for a result instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(edit.findViewById(R.id.img_choose_cam));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(photo().getPath()));
        // The result carries a one-image list under the ImagePickerImages extra, pointing at the
        // file from photo().
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));

        tap(edit.findViewById(R.id.tv_save));
        // The editor finishes once the save reply is in, which marks the end of the request.
        waitUntil(edit::isFinishing);
        State.User saved = server.user(omar);
        assertEquals("Omar Ali", saved.name);
        assertEquals("omar.ali@example.com", saved.email);
        assertEquals("female", saved.gender);
        assertEquals("1991-03-07", saved.dob);
        assertNotNull(saved.image);
        User stored = new PreferenceClass(context).getUser();
        assertEquals("Omar Ali", stored.getName());
        // The stored image is a longer string that ends with the server's file name, hence
        // endsWith.
        assertTrue(stored.getImage().endsWith(saved.image));
    }

    /**
     * Writes a new 40 by 40 bitmap as a JPEG at quality 90 into the cache directory, so the picker
     * result points at a real file.
     */
    private File photo() throws Exception {
        File file = new File(context.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** What the form doesn't touch is kept (a female user's gender, the access token); the email is checked too. */
    @Test
    public void savingKeepsWhatWasNotEdited() {
        String sara = "+966500000001";
        EditProfileActivity edit = openEditProfile(sara);
        // Read before saving so the token afterwards can be compared with it.
        String token = new PreferenceClass(context).getUser().getAccess_token();
        EditText email = edit.findViewById(R.id.edit_email);
        email.setText("");
        tap(edit.findViewById(R.id.tv_save));
        assertEquals(context.getString(R.string.empty_email), email.getError().toString());
        assertEquals("sara@example.com", server.user(sara).email);

        email.setText("sara@example.com");
        tap(edit.findViewById(R.id.tv_save));
        waitUntil(edit::isFinishing);
        assertEquals("female", server.user(sara).gender);
        User stored = new PreferenceClass(context).getUser();
        assertEquals("female", stored.getGender());
        assertEquals(token, stored.getAccess_token());
    }
}
