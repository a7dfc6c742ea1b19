/*
 * Clickable span that setLinkifiedText puts in place of each URLSpan; a tap passes the view and
 * that span's URL to the listener, which must not be null.
 */
package app.ui.helper;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

final class LinkClickSpan extends ClickableSpan {
    final AppUtils.OnClickLinkListener listener;
    final URLSpan span;

    LinkClickSpan(AppUtils.OnClickLinkListener listener, URLSpan span) {
        this.listener = listener;
        this.span = span;
    }

    @Override
    public void onClick(View view) {
        this.listener.onLinkClick(view, this.span.getURL());
    }
}
