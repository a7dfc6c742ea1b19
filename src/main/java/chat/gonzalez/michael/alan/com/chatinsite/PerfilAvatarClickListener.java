package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;
import android.view.View;

/**
 * Lets the user pick an image for the avatar; the result returns to PerfilActivity.
 */
class PerfilAvatarClickListener implements View.OnClickListener {
    final PerfilActivity activity;

    PerfilAvatarClickListener(PerfilActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View v) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        activity.startActivityForResult(pick, PerfilActivity.PICK_AVATAR);
    }
}
