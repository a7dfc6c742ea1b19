/*
 * Click listener that finishes the given webView activity, used as its toolbar close action.
 */
package com.valratro.michael.base.view;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	final webView view;
	FinishOnClickListener(webView view)
	{
		this.view =view;
	}
	@Override
	public void onClick(View v) {
		view.finish();

	}
}
