/*
 * Decides whether PerfilActivity may save a profile after a user lookup. If there is no match, or
 * the match's photo url equals userId, the avatar upload starts. Any other match shows a busy-name
 * message.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.widget.Toast;

import com.chatinsite.qro.R;

import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.database.UserDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

class UsernameCheckCallback implements UserDb.Callbackdb {
    final PerfilActivity perfilActivity;

    UsernameCheckCallback(PerfilActivity perfilActivity) {
        this.perfilActivity = perfilActivity;
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            UserProfile user = (UserProfile) result;
            // userId is filled from the device id only in the branch where a match exists.
            if (perfilActivity.userId == null) {
                perfilActivity.userId = AppUtils.getDeviceId2(perfilActivity);
            }
            // The match counts as this user's own record only when its photo url equals userId
            // exactly.
            if (perfilActivity.userId.equals(user.getPhotoUrl())) {
                perfilActivity.uploadAvatar();
            } else {
                // Progress is closed before the toast because no upload follows on this path.
                perfilActivity.dismissProgress();
                Toast.makeText(perfilActivity, R.string.txt_busy_name, Toast.LENGTH_SHORT).show();
            }

        } else {
            perfilActivity.uploadAvatar();
        }
    }

    @Override
    public void setLoading(boolean status) {

    }
}
