/*
 * Completes PerfilActivity's profile save after the photo upload. On failure it shows a retry
 * alert. On success it stores the profile in Prefs and UserDb and closes the screen. It reads the
 * name, age and userId straight from the activity, so these must be set before the upload starts.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import com.chatinsite.qro.R;

import app.prefs.Prefs;
import app.ui.helper.AppUtils;
import e.b.a.a.upload.PhotoUploader;
import chat.gonzalez.michael.alan.com.chatinsite.database.UserDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

class AvatarUploadCallback implements PhotoUploader.CallbackSubirFoto {
    final PerfilActivity perfilActivity;

    AvatarUploadCallback(PerfilActivity perfilActivity) {
        this.perfilActivity = perfilActivity;
    }

    @Override
    public void onFailure() {
        // Progress is dismissed before the alert so the spinner does not stay on top of it.
        perfilActivity.dismissProgress();
        AppUtils.showAlertDialog(perfilActivity, R.drawable.an_ic_check_off, perfilActivity.getString(R.string.info_aviso), perfilActivity.getString(R.string.intenta_de_nuevo), perfilActivity.getString(R.string.ok), null);
    }

    @Override
    public void onSuccess() {
        // The photo path comes from the id; for example, userId "abc123" gives
        // "avatars/abc123.jpg".
        UserProfile user = new UserProfile(perfilActivity.nameEdit.getText().toString(), "avatars/" + perfilActivity.userId + ".jpg", "", perfilActivity.userId);

        Prefs.putString(perfilActivity, "username", perfilActivity.nameEdit.getText().toString());
        Prefs.putString(perfilActivity, "userid", perfilActivity.userId);
        Prefs.putString(perfilActivity, "edad", perfilActivity.ageEdit.getText().toString());

        UserDb.saveUser(user);
        perfilActivity.dismissProgress();

        // Progress is dismissed first so its dialog is not left attached to a finishing activity.
        perfilActivity.finish();
    }

}
