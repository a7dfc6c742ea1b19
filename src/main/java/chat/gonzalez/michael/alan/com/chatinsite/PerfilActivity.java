package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chatinsite.qro.R;
import com.google.firebase.storage.FirebaseStorage;
import com.valratro.michael.base.view.BaseActivity2;

import app.prefs.Prefs;
import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.database.UserDb;
import e.b.a.a.upload.PhotoUploader;

import java.io.File;
import java.io.InputStream;

/**
 * Profile form: name, age, avatar and the terms. Saving checks the form, makes sure the name is
 * free, uploads the avatar and then stores the user.
 */
public class PerfilActivity extends BaseActivity2 {
    static final int PICK_AVATAR = 4321;

    EditText nameEdit;
    EditText ageEdit;
    Button acceptButton;
    String userId;
    ImageView avatarImage;
    /**
     * Local file of the chosen avatar, kept by AppUtils.saveBitmap as "avatar.jpg"; null until one
     * is chosen.
     */
    private String avatarPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfil);
        nameEdit = findViewById(R.id.edt_name);
        ageEdit = findViewById(R.id.edt_age);
        acceptButton = findViewById(R.id.btn_accept);
        avatarImage = findViewById(R.id.img_avatar);
        CheckBox termsCheck = findViewById(R.id.cb_terms);
        TextView privacyText = findViewById(R.id.tv_privacy);

        nameEdit.setText(Prefs.getString2(this, "username", ""));
        ageEdit.setText(Prefs.getString2(this, "edad", ""));
        userId = Prefs.getString2(this, "userid", "");
        if ("".equals(userId)) {
            userId = AppUtils.getDeviceId2(this);
        }
        Bitmap savedAvatar = AppUtils.loadBitmap("avatar.jpg", this);
        if (savedAvatar != null) {
            avatarImage.setImageBitmap(savedAvatar);
            avatarPath = new File(getDir("imageDir", Context.MODE_PRIVATE), "avatar.jpg").getAbsolutePath();
        }

        // The terms must be accepted before the form can be saved.
        acceptButton.setEnabled(false);
        termsCheck.setOnCheckedChangeListener(new PerfilCheckListener(this));
        AppUtils.setLinkifiedText(privacyText, getString(R.string.privacidad), new PrivacyLinkListener(this));
        avatarImage.setOnClickListener(new PerfilAvatarClickListener(this));
        acceptButton.setOnClickListener(new PerfilSaveClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap picked = BitmapFactory.decodeStream(in);
            if (picked != null) {
                Bitmap avatar = AppUtils.createThumbnail(picked);
                avatarPath = AppUtils.saveBitmap(avatar, "avatar.jpg", this);
                avatarImage.setImageBitmap(avatar);
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.intenta_de_nuevo, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A name, an age and an avatar are needed. What is missing is told and the progress closed.
     */
    boolean validateForm() {
        int missing = 0;
        if (nameEdit.getText().toString().trim().isEmpty()) {
            missing = R.string.falta_nombre;
        } else if (ageEdit.getText().toString().trim().isEmpty()) {
            missing = R.string.falta_edad;
        } else if (avatarPath == null) {
            missing = R.string.falta_foto;
        }
        if (missing != 0) {
            dismissProgress();
            Toast.makeText(this, missing, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    void lookupUser(String name) {
        UserDb.findUserByName(name, new UsernameCheckCallback(this));
    }

    void uploadAvatar() {
        PhotoUploader.uploadPhoto(avatarPath,
                FirebaseStorage.getInstance().getReference().child("avatars/" + userId + ".jpg"),
                this, new AvatarUploadCallback(this));
    }
}
