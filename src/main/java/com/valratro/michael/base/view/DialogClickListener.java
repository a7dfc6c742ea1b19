/*
 * Dialog button handler for a BaseCollapsingActivity. The positive button goes on to
 * checkPermissions and the negative one goes to onSetupComplete. Any other button, such as
 * neutral, is ignored.
 */
package com.valratro.michael.base.view;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final BaseCollapsingActivity owner;

    DialogClickListener(BaseCollapsingActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                owner.checkPermissions();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                owner.onSetupComplete();
                break;
        }
    }
}
