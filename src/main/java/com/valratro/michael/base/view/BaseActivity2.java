/*
 * Base activity with shared UI helpers: a blocking progress dialog, error and message dialogs,
 * keyboard hiding when a quick tap lands outside the registered edit fields, runtime permission
 * requests, and ad loading. Subclasses fill permissions and call checkPermissions. If a permission
 * is missing, the system answers through onRequestPermissionsResult. That either calls
 * onPermissionsGranted or shows a dialog whose buttons go to PermissionDialogListener, which
 * retries checkPermissions or calls onPermissionDenied. onResume and onPause record in a static
 * flag whether an instance of this class is in the foreground.
 */
package com.valratro.michael.base.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;

import e.b.a.a.ads.AdRequestFactory;
import app.ui.helper.AppUtils;
import app.common.core.res.DrawableResourceIds;
import app.common.core.res.StringResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseActivity2 extends AppCompatActivity {

    /** Protected Fields **/
    protected ProgressDialog progressDialog;


    /** Private Fields **/
    private long touchDownTime;
    /**
     * Last dialog shown by showErrorDialog.
     */
    private AlertDialog alertDialog;

    /** Passing Fields **/
    protected static EditText[] editTexts;
    /**
     * Static, so a single value is shared by every instance of this class; setResumed writes it
     * from onResume and onPause.
     */
    protected static boolean isResumed;
    /**
     * Permisions
     */
    protected List<String> permissions = new ArrayList<>();




    /**
     * Dismisses any earlier progress dialog first so only the latest stays on screen. The new one
     * is indeterminate and cannot be cancelled with back, so callers must close it with
     * dismissProgress.
     */
    public void showProgressDialog(String title, String message) {
        if (progressDialog != null) {
            dismissProgress();
        }
        progressDialog = ProgressDialog.show(this, title, message, true);
        progressDialog.setCancelable(false);
    }

    /**
     * Same as showProgressDialog with an empty title.
     */
    public void showProgress(String message) {
        showProgressDialog("", message);
    }

    /**
     * Hides the soft keyboard on a tap that lands outside every field returned by getEditTexts.
     * The event is passed on to super in every case, so normal touch handling is unaffected.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = android.os.SystemClock.elapsedRealtime();
                break;
            case MotionEvent.ACTION_UP:
                boolean shouldHide = false;

                long currentTime = android.os.SystemClock.elapsedRealtime();
                // A tap is an up within 150 ms of the down. A down at 1000 ms and an up at 1120 ms
                // gives 120, so the field check runs; an up at 1200 ms gives 200 and nothing
                // happens.
                if (currentTime - touchDownTime <= 150) { // Detecta si el tiempo entre le down y el up es de click

                    EditText edit[] = getEditTexts();
                    if (edit != null && edit.length > 0) {
                        for (EditText editText : edit) {
                            // Raw coordinates are screen-relative, matching the on-screen location
                            // isPointInView reads for each field.
                            boolean isInView = isPointInView(ev.getRawX(), ev.getRawY(), editText);
                            // A hit on any one field keeps the keyboard and ends the search;
                            // hiding needs a miss on all of them.
                            if (isInView) {
                                shouldHide = false;
                                break;
                            } else {
                                shouldHide = true;
                            }
                        }
                    } else {
                        // With no registered fields, every quick tap hides the keyboard.
                        shouldHide = true;
                    }
                    if (shouldHide) {
                        hideKeyboard();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here and set again in onResume.
        setResumed(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppUtils.logMessage("Permission callback called-------", "BasicBase", Log.ASSERT, this);
        switch (requestCode) {
            // 1234 is the request code sent by checkPermissions; other codes are ignored.
            case 1234: {
                Boolean permissionGranted = true;
                // An empty result array leads to neither the granted callback nor the dialog.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            permissionGranted = false;
                        }
                    }
                    if (!permissionGranted) {
                        // Lists the names from the callback argument, not from the field of the
                        // same name.
                        String allPermissions = "Acepta otorgar permisos para que la App pueda funcionar Correctamente:" + Arrays.toString(permissions);
                        PermissionDialogListener listener = new PermissionDialogListener(this);
                        // Both buttons share one PermissionDialogListener, which retries the
                        // request on OK and reports denial on Salir.
                        new AlertDialog.Builder(this).setMessage(allPermissions).setPositiveButton("OK", listener)
                                .setNegativeButton("Salir", listener).create().show();
                    } else {
                        onPermissionsGranted();
                        Log.d("BasicBase", Arrays.toString(this.permissions.toArray()) + " permission granted");
                    }
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setResumed(true);
    }


    /**
     * Returns the static field by default; subclasses can override it to supply their own fields
     * for the tap check in dispatchTouchEvent.
     */
    protected EditText[] getEditTexts() {
        return editTexts;
    }

    /**
     * Hook run once every permission in the list is held; empty here.
     */
    public void onPermissionsGranted() {
    }

    public void onPermissionDenied() {
        // El usuario nego dar los permisos necesarios
    }

    /**
     * Returns true and calls onPermissionsGranted when nothing is missing. Otherwise it asks only
     * for the missing permissions and returns false, and the answer arrives in
     * onRequestPermissionsResult. On API 22 and below permissions are granted at install, so the
     * hook runs at once. An empty permissions list counts as all granted.
     */
    protected Boolean checkPermissions() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            List<String> listPermissionsNeeded = new ArrayList<>();
            for (int i = 0; i < permissions.size(); i++) {
                if (ContextCompat.checkSelfPermission(this, permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(permissions.get(i));
                }
            }
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1234);
                return false;
            }
            onPermissionsGranted();
        } else {
            onPermissionsGranted();
        }
        return true;
    }


    /**
     * Needs a focused view for its window token; with no focus it does nothing.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * An empty message shows nothing. The dialog cannot be cancelled with back, so only the OK
     * button closes it.
     */
    public void showErrorDialog(String message, DialogInterface.OnClickListener listener) {
        if (message.length() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(StringResourceIds.label_error);
            builder.setIcon(DrawableResourceIds.ic_error_white_36dp);

            builder.setMessage(message);
            builder.setPositiveButton(StringResourceIds.label_ok, listener);
            builder.setCancelable(false);
            alertDialog = builder.show();
        }

    }

    /**
     * Plain message dialog with a single OK button. Unlike showErrorDialog, it has no title and
     * stays cancelable.
     */
    public void showDialog(String msg, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("OK", listener)
                .create();
        alertDialog.show();
    }

    /**
     * Bounds are strict, so a point exactly on an edge counts as outside. A view at screen x 100
     * with width 50 accepts x only between 100 and 150, not at either.
     */
    private boolean isPointInView(float x, float y, View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];

        // point is inside view bounds
        return ((x > viewX && x < (viewX + view.getWidth())) &&
                (y > viewY && y < (viewY + view.getHeight())));
    }


    /**
     * set advertisements on view.
     */
    public void setAdVisible(int adViewId, Boolean isTest, boolean visible) {
        // A missing view is ignored. When visible is true an ad is loaded, with isTest passed to
        // AdRequestFactory. When false, the view is hidden and nothing is loaded.
        AdView adView = findViewById(adViewId);
        if (adView != null){
            if(visible)
            adView.loadAd(AdRequestFactory.buildAdRequest(isTest));
            else
            adView.setVisibility(View.GONE);
        }

    }

    /**
     * Static, so it can be called without an instance, and it changes the flag for all instances.
     */
    public static void setResumed(boolean value) {
        BaseActivity2.isResumed = value;
    }


}
