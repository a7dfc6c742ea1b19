/*
 * Opens the in-app webView activity on a fixed policy page address when a link in PerfilActivity
 * is tapped. The link's id and view are ignored.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;
import android.view.View;

import com.valratro.michael.base.view.webView;

import app.ui.helper.AppUtils;

class PrivacyLinkListener implements AppUtils.OnClickLinkListener {
    final PerfilActivity perfilActivity;

    PrivacyLinkListener(PerfilActivity perfilActivity) {
        this.perfilActivity = perfilActivity;
    }

    @Override
    public void onLinkClick(View textView, String id) {
        Intent webViewIntent = new Intent(perfilActivity, webView.class);
        webViewIntent.putExtra("url", "http://policies.example/politicasApps/oferta/politicas.html");
        // Request code 234 lets PerfilActivity recognise this result in onActivityResult.
        perfilActivity.startActivityForResult(webViewIntent, 234);
    }
}
