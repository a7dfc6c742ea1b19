/*
 * Sets up a toolbar found in an AppCompatActivity's layout. Callers store the title, status bar
 * color and close listener through chained setters, then call apply, which looks the views up by
 * id, colors the status bar and toolbar, and fills in the title, subtitle and menu button. Views
 * are only found during apply, so calling setCloseListener before apply just stores the listener.
 * Any view missing from the layout is skipped.
 */
package com.valratro.michael.base.view;

import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.common.config.ResourceColors;
import app.common.config.ResourceIds;

public class ToolbarHelper {

	AppCompatActivity activity;
	private TextView tvTitle,tvSubtitle;
	private RelativeLayout toolbarLayout;
	private ImageButton btnMenu,btnClose;

	private int statusBarColor;
	private String title;
	private String subtitle;
	private boolean menuVisible=false;
	private int menuIconRes= 0;

	private View.OnClickListener menuListener;
	private View.OnClickListener closeListener;



	public ToolbarHelper (AppCompatActivity activity)
	{
		this.activity = activity;
	}

	private void bindViews() {

		tvTitle = (TextView) activity.findViewById(ResourceIds.TvTitleTb);
		tvSubtitle  = (TextView) activity.findViewById(ResourceIds.TvSubTitleTb);
		btnMenu = (ImageButton) activity.findViewById(ResourceIds.IbMenuTb);
		btnClose = (ImageButton) activity.findViewById(ResourceIds.IbCloseTb);


		// The toolbar layout is taken as the close button's parent, so without a close button no
		// background color is applied.
		if(btnClose != null)
		{
			toolbarLayout = (RelativeLayout) btnClose.getParent();
			// When no listener was stored, a CloseActivityClickListener built on this helper is
			// used.
			btnClose.setOnClickListener(closeListener != null ? closeListener : new CloseActivityClickListener(this));
		}

	}

	private void applyStatusBarColor() {

		// Zero means no color was set, which leaves both the status bar and the toolbar untouched.
		if(statusBarColor != 0) {
			if (activity != null && toolbarLayout != null) {
				View decor=activity.getWindow().getDecorView();

				if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				{
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

						if (isDarkColor(statusBarColor)) {
							activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, ResourceColors.white));
						} else {


							// On API 23 and up, a light color gets the light status bar flag,
							// which draws the status bar icons dark.
							decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
						}
					}


					toolbarLayout.setBackgroundColor(statusBarColor);
					// From Lollipop on, the toolbar and status bar both take the stored color,
					// after the branch above.
					activity.getWindow().setStatusBarColor(statusBarColor);
				}
			}
		}
	}

	private void setupMenuButton()
	{
		if(btnMenu != null) {
			// Zero means no icon was set, which keeps the layout's own drawable.
			if (menuIconRes > 0 )
			{
				btnMenu.setImageDrawable(activity.getResources().getDrawable(menuIconRes));
			}

			if (menuListener != null)
			{
				btnMenu.setOnClickListener(menuListener);
				// Only a listener makes the menu button visible; an icon alone leaves it hidden.
				menuVisible = true;
			}



		}
	}

	public ToolbarHelper setTitle(String title) {
		this.title = title;
		return this;
	}

	public ToolbarHelper setCloseListener(View.OnClickListener listener)
	{
		closeListener = listener;
		if(listener !=null && btnClose!=null)
		{
			btnClose.setOnClickListener(listener);
		}
		return this;
	}

	public void apply()
	{
		bindViews();
		applyStatusBarColor();

		setupMenuButton();

		if(tvTitle!=null)
		{
			if(title != null)
			{
				tvTitle.setText(title);
			}
			else
			{
				// A missing title clears any text the layout had.
				tvTitle.setText("");
			}
		}

		if(tvSubtitle!=null)
		{
			if(subtitle != null)
			{
				tvSubtitle.setVisibility(View.VISIBLE);
				tvSubtitle.setText(subtitle);
			}
			else
			{
				tvSubtitle.setVisibility(View.GONE);
			}
		}

		if(btnMenu!=null)
		{
			if (menuVisible){
				btnMenu.setVisibility(View.VISIBLE);
			}
			else
			{
				btnMenu.setVisibility(View.GONE);
			}
		}

	}

	public ToolbarHelper setStatusBarColor(int color) {
		this.statusBarColor = color;
		return this;
	}


	// a luminance below 0.5 counts as a dark color
	boolean isDarkColor(int color)
	{
		// Luminance runs from 0 for black to 1 for white.
		return ColorUtils.calculateLuminance(color) < 0.5;
	}
}
