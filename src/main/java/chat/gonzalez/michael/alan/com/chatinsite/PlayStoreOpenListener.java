package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.DialogInterface;

import app.share.SharingHelper;

class PlayStoreOpenListener implements DialogInterface.OnClickListener {
    final PopUpActivity popUpActivity;

    PlayStoreOpenListener(PopUpActivity popUpActivity) {
        this.popUpActivity = popUpActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharingHelper.openStoreListing(popUpActivity, "com.example.ofertaaquiadmin",
                "https://play.google.com/store/apps/details?id=com.example.ofertaaquiadmin");
    }
}
