/*
 * Activity that shows a page in a WebView under a toolbar set up by ToolbarHelper, whose close
 * button finishes the activity. The intent extras "url" and "jsenable" choose the page and whether
 * JavaScript runs, and the client set afterwards keeps followed links inside the WebView. The back
 * key steps back through the page history. When the page title matches a fixed string, the back
 * key instead returns RESULT_OK with that title.
 */
package com.valratro.michael.base.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.config.ResourceColors;
import app.common.config.ResourceIds;
import app.common.config.ResourceLayouts;
import app.common.config.ResourceStrings;

public class webView extends AppCompatActivity {
	private WebView browser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceLayouts.activity_web_view);


		ToolbarHelper toolbarHelper= new ToolbarHelper(this);
		toolbarHelper.setCloseListener(new FinishOnClickListener(this));

		toolbarHelper.setStatusBarColor(getResources().getColor(ResourceColors.green4));

		toolbarHelper.setTitle(getString(ResourceStrings.app_name));

		// apply must come after the setters, since it reads the stored title, color and listener.
		toolbarHelper.apply();

		// set the web view
		browser = (WebView)findViewById(ResourceIds.webViewid);

		// get url from bundle

		String url = "http://www.google.com";

		// Without extras the default URL loads and JavaScript keeps the WebView's default setting.
		if (getIntent()!=null && getIntent().getExtras()!=null)
		{
			Bundle bundle=getIntent().getExtras();


			if (bundle!=null && bundle.containsKey("url"))
			{
				url = bundle.getString("url");
			}

			// A missing key and a false value both turn JavaScript off.
			if (bundle!=null && bundle.containsKey("jsenable") && bundle.getBoolean("jsenable"))
			{
				browser.getSettings().setJavaScriptEnabled(true);
			}
			else
			{
				browser.getSettings().setJavaScriptEnabled(false);
			}
		}



		Log.d("webView",url);

		// load the URL
		browser.loadUrl(url);
		browser.setWebViewClient(new UrlLoadingWebViewClient(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with no history goes to the superclass handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && browser.canGoBack()) {

			if (browser.canGoBack()) {
				if ("Gracias por el pago - Mercado Pago".equals(browser.getTitle())) {
					// The caller receives the page title under the extra "title".
					setResult(Activity.RESULT_OK, new Intent().putExtra("title", browser.getTitle()));
					finish();
				} else {
					browser.goBack();
				}
			} else {
				finish();
			}



			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
