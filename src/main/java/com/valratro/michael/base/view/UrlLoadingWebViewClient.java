/*
 * WebView client that loads every requested URL itself, in the same WebView.
 */
package com.valratro.michael.base.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingWebViewClient extends WebViewClient {
	final webView owner;
	UrlLoadingWebViewClient(webView owner)
	{
		this.owner= owner;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
