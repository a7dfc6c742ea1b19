/*
 * Dialog button listener that opens the store page of a fixed app package through SharingHelper.
 * It passes both the package id and a web address for that page, and ignores which button was
 * pressed.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.DialogInterface;

import app.sharing.SharingHelper;

class PlayStoreOpenListener implements DialogInterface.OnClickListener {
    final PopUpActivity popUpActivity;

    PlayStoreOpenListener(PopUpActivity popUpActivity) {
        this.popUpActivity = popUpActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharingHelper.openStorePage(popUpActivity, "com.example.ofertaaquiadmin",
                "https://play.google.com/store/apps/details?id=com.example.ofertaaquiadmin");
    }
}
