/*
 * Base activity that hides the soft keyboard on a quick tap outside the EditTexts a subclass
 * exposes. It sends back presses through goBack and plays a back animation through a reflected
 * overridePendingTransition. That method is looked up once in a static block, and if it is not
 * found the back animation is skipped. editTexts is static, so all instances share it, and every
 * onStart clears it. Subclasses must fill it again or override getEditTexts.
 */
package com.valratro.michael.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.base.common.config.Anims;
import app.ui.helper.AppUtils;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements android.view.KeyEvent.Callback {

	/**
	 * elapsedRealtime in ms at the last ACTION_DOWN, used to tell a tap from a longer press.
	 */
	private long touchDownTime;
	

	private static Method overridePendingTransition;

	private BaseActivity current;
	protected static EditText[] editTexts;

	protected boolean keyboardHidden = false;
	protected boolean transitionEnabled = true;

	
	static {
		Method[] methods = Activity.class.getMethods();
		for(int i = 0, len = methods.length; i< len; i++){
			// Takes the first public overridePendingTransition with two parameters and ignores
			// other overloads.
			if(methods[i].getName().equals("overridePendingTransition") && methods[i].getParameterTypes().length == 2){
				overridePendingTransition = methods[i];
				break;
			}
		}
	}

	public BaseActivity(){
		super();
		current = this;
	}


	
	/**
	 * Compares a raw screen point with the view's on-screen bounds, with the edges left out. For
	 * example, a 50x30 view at (100,200) contains (120,210) but not (100,210).
	 */
	private boolean isTouchInside(float x, float y, View v)
	{
	    int[] l = new int[2];
	    v.getLocationOnScreen(l);
	    int xx = l[0];
	    int yy = l[1];
	    int w = v.getWidth();
	    int h = v.getHeight();
	    return (x > xx && x < (xx + w) && y > yy && y < (yy + h));
	}
		
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        	touchDownTime = SystemClock.elapsedRealtime();
				break;
		    case MotionEvent.ACTION_UP:
				// A short tap outside every registered EditText hides the keyboard.
				if((SystemClock.elapsedRealtime() - touchDownTime) <= 150) {
					
					EditText[] edits;
					// With no EditTexts registered, every short tap hides the keyboard.
					if((edits = getEditTexts())!= null && edits.length > 0){
						boolean anyClicked = false;
						for(EditText active : edits){
							if(isTouchInside(ev.getRawX(), ev.getRawY(), active)) {
								anyClicked = true;
								break;
							}
						}
						// Breaking out of the switch skips hideKeyboard, but the event is still
						// dispatched below.
						if(anyClicked){
							break;
						}
					}
					
					hideKeyboard();
				}
				break;
        }
        // The event is always passed on, so child views still get the tap.
        return super.dispatchTouchEvent(ev);
    }
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		goBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Key presses are reported as user interaction before they are handled.
		onUserInteraction();

		switch (keyCode) {

		case android.view.KeyEvent.KEYCODE_BACK:
			// The back key is consumed here and calls goBack without passing the key to the
			// superclass.
			goBack();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Clearing the shared array means EditTexts registered by any earlier screen no longer
		// count after this start.
		if(editTexts != null){
			editTexts = null;
		}
	} 

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onUserInteraction() {    
	    AppUtils.logMessage("User Interacted",
                this.getClass().getSimpleName(), Log.DEBUG, this);
	    super.onUserInteraction();
	}
	
	/**
	 * Subclasses override this or set the static array to choose which fields keep the keyboard
	 * open.
	 */
	protected EditText[] getEditTexts(){
		return editTexts;
	}



	public void goBack(){
		AppUtils.logMessage("goBack",this.getClass().getSimpleName(),Log.DEBUG,this);
		hideKeyboard();
		// finish runs before the transition override, so the back animation applies to this
		// activity closing.
		finish();
		overrideBackTransition();
	}

	public void hideKeyboard(){
		InputMethodManager keyboard = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		if(keyboard !=null && view != null){
			keyboard.hideSoftInputFromWindow(view.getWindowToken(),0);
		}
	}

	public void overrideBackTransition(){
		// Null when the static lookup found nothing, and then the system's default animation
		// stays.
		if (overridePendingTransition != null) {
			try {
				// Every reflection failure below is only logged at ASSERT level, and none is
				// rethrown.
				overridePendingTransition.invoke(
						BaseActivity.this,
						Anims.screen_enter_back,
						Anims.screen_leave_back);
			} catch (NullPointerException e) {
				AppUtils.logMessage("BaseGui :: "
								+ "overrideScreenBackTransition"
								+ " Receiver was null", "BaseGui",
						android.util.Log.ASSERT, BaseActivity.this);

			} catch (IllegalAccessException e) {
				AppUtils.logMessage("BaseGui :: "
								+ "overrideScreenBackTransition"
								+ " Method not accesible", "BaseGui",
						android.util.Log.ASSERT, BaseActivity.this);
			} catch (IllegalArgumentException e) {
				AppUtils.logMessage("BaseGui :: "
								+ "overrideScreenBackTransition"
								+ " Incorrect arguments", "BaseGui",
						android.util.Log.ASSERT, BaseActivity.this);
			} catch (InvocationTargetException e) {
				AppUtils.logMessage("BaseGui :: "
								+ "overrideScreenBackTransition"
								+ "Invocation exception: " + e.toString(),
						"BaseGui", android.util.Log.ASSERT,
						BaseActivity.this);
			}
		}
	}
}
