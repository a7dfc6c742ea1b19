/*
 * Handles a tapped link by starting the webView activity with the link address in the url extra.
 */
package com.valratro.michael.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.helper.AppUtils;

/**
 * A tapped link of a TextViewLink opens its address in the webView screen.
 */
class LinkClickHandler implements AppUtils.OnClickLinkListener {
    final TextViewLink textView;
    final Context context;

    LinkClickHandler(TextViewLink textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onLinkClick(View view, String uri) {
        Intent intent = new Intent(context, webView.class);
        intent.putExtra("url", uri);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
