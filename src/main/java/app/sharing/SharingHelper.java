package app.sharing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of an app and shares text through the apps that take it.
 */
public final class SharingHelper {

    private SharingHelper() {
    }

    /**
     * Opens the market page of packageName, or webUrl in a browser when no store app handles it.
     */
    public static void openStorePage(Context context, String packageName, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Lets the user pick the app that sends text; title heads the chooser.
     */
    public static void shareText(Context context, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
