/*
 * Abstract base activity for screens with a collapsing app bar, a header image, hidden floating
 * buttons and an optional locked drawer. Subclasses call setupLayout, which sets the activity
 * layout, inflates their content into a container, looks up the shared views and registers this
 * class as the app bar's offset listener. onOffsetChanged turns raw offsets into EXPANDED,
 * COLLAPSED or IDLE and calls onAppBarStateChanged only when the state changes. Back, from the key
 * or the button, goes through goBack, which hides the keyboard, finishes and plays a reverse
 * transition found by reflection in the static initializer. The same tap-to-hide-keyboard and
 * permission flow as BaseActivity2 is repeated here.
 */
package com.valratro.michael.base.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.fafaldo.fabtoolbar.widget.FABToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import e.b.a.a.list.ListAdapter;
import app.push.PushConfig;
import app.push.PushSender;
import app.ui.helper.AppUtils;
import app.common.core.res.AnimResourceIds;
import app.common.core.res.LayoutResourceIds;
import app.common.config.ResourceIds;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseCollapsingActivity extends AppCompatActivity implements KeyEvent.Callback, AppBarLayout.OnOffsetChangedListener {


    private int layoutId;

    /**
     * Common interface content
     */
    protected FloatingActionButton fab;
    /**
     * Same view as the FAB toolbar hidden in setupLayout, kept here for subclasses.
     */
    public FABToolbarLayout fabToolbar;
    private FloatingActionButton nativeFab;

    protected DrawerLayout drawerLayout;
    protected ListView drawerList;
    protected ImageView headerImage;
    protected TextView toolbarTitle;

    private TextView titleView;
    private TextView subtitleView;

    protected AppBarLayout appBarLayout;

    /**
     * Drawer
     */
    View drawerHeader;

    /**
     * Permisions
     */
    protected List<String> permissions = new ArrayList<String>();

    /**
     * Static and reset to null in onStart, so subclasses must register their fields after onStart
     * for the tap check to see them.
     */
    protected static EditText[] editTexts;
    private ViewGroup contentContainer;
    private long touchDownTime;

    protected boolean ready = false;
    protected ArrayList<LinearLayout> containers = new ArrayList<>();
    protected boolean enabled = true;
    private BaseCollapsingActivity instance;
    /**
     * Set once by the static initializer. It stays null when no matching method is found, and
     * applyScreenTransition then does nothing.
     */
    private static Method overridePendingTransitionMethod;


    public BaseCollapsingActivity() {
        instance = this;
    }

    /**
     * Must run before anything uses the views it looks up. The layout must contain the toolbar and
     * the three floating-button views, and the header image too when resimagenFondo is nonzero;
     * the app bar and drawer are optional. layoutId is only stored.
     */
    public void setupLayout(Bundle savedInstanceState, int layoutId, int contentLayoutId, int activityLayoutId, int headerImageId, int resimagenFondo, int titleViewId, int subtitleViewId, int contentContainerId) {
        this.layoutId = layoutId;
        this.setContentView(activityLayoutId);

        headerImage = (ImageView) findViewById(headerImageId);
        titleView = (TextView) findViewById(titleViewId);
        subtitleView = (TextView) findViewById(subtitleViewId);
        contentContainer = (ViewGroup) findViewById(contentContainerId);
        toolbarTitle = (TextView) findViewById(ResourceIds.toolbar_name);

        int versionsdk = Build.VERSION.SDK_INT;
        // A zero drawable id leaves the header background as the layout set it.
        if (resimagenFondo != 0) {
            if (versionsdk >= Build.VERSION_CODES.JELLY_BEAN) {
                if (versionsdk >= Build.VERSION_CODES.JELLY_BEAN) {
                    headerImage.setBackground(getResources().getDrawable(resimagenFondo));
                }
            } else {
                // Older setter for devices below Jelly Bean.
                headerImage.setBackgroundDrawable(getResources().getDrawable(resimagenFondo));
            }
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated content is added directly into contentContainer.
        inflater.inflate(contentLayoutId, contentContainer, true);

        /**
         * Inicializando elementos
         */
        fab = (FloatingActionButton) findViewById(ResourceIds.fab);
        FABToolbarLayout mFab1 = (FABToolbarLayout) findViewById(ResourceIds.fabtoolbar);
        // Both floating buttons and the FAB toolbar start hidden, so subclasses show only the ones
        // they need.
        mFab1.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);

        nativeFab = (FloatingActionButton) findViewById(ResourceIds.fabNativo);
        nativeFab.setVisibility(View.GONE);

        fabToolbar = (FABToolbarLayout) findViewById(ResourceIds.fabtoolbar);

        /**
         * Seteando Action bar
         */
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        setSupportActionBar(toolbar);

        /**
         * Seteando elemento AppBarLayout
         */
        appBarLayout = (AppBarLayout) findViewById(ResourceIds.app_var_layout);
        // This registration is what feeds onOffsetChanged.
        if (appBarLayout != null) appBarLayout.addOnOffsetChangedListener(this);
        /**
         *
         * Seteando DrawerLayout
         */
        drawerLayout = (DrawerLayout) findViewById(ResourceIds.drawer_layoutParen);
        if (drawerLayout != null) {
            drawerList = (ListView) findViewById(ResourceIds.listDrawer);
            // Locked closed, so the user cannot swipe the drawer open.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            setupDrawerHeader();
            // Drawer rows come from the entries held by the PushConfig singleton.
            ListAdapter listaAdaptador = new ListAdapter(this, LayoutResourceIds.list_row_base_ham, PushConfig.getInstance().getEntries());
            drawerList.setAdapter(listaAdaptador);
        }
    }

    /**
     * Same quick-tap rule as BaseActivity2: an up within 150 ms of the down, outside every
     * registered field, hides the keyboard. Events always continue to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = android.os.SystemClock.elapsedRealtime();
                break;
            case MotionEvent.ACTION_UP:
                boolean shouldHide = false;

                long currentTime = android.os.SystemClock.elapsedRealtime();
                if (currentTime - touchDownTime <= 150) { // Detecta si el tiempo entre le down y el up es de click

                    EditText edit[] = getEditTexts();
                    if (edit != null && edit.length > 0) {
                        // One hit ends the loop with shouldHide false; hiding needs a miss on
                        // every field.
                        for (EditText editText : edit) {
                            boolean isInView = isPointInView(ev.getRawX(), ev.getRawY(), editText);
                            if (isInView) {
                                shouldHide = false;
                                break;
                            } else {
                                shouldHide = true;
                            }
                        }
                    } else {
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

    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }

    /**
     * Back is consumed here and routed to goBack, returning true so the framework's own back
     * handling does not run. Other keys go to super, and every key first reports
     * onUserInteraction.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        onUserInteraction();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppUtils.logMessage("Permission callback called-------", "BaseGuiColapsing", Log.ASSERT, this);
        switch (requestCode) {
            // Matches the request code sent by checkPermissions; other codes are ignored.
            case 1234: {
                Boolean permissionGranted = true;
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            permissionGranted = false;
                        }
                    }
                    if (!permissionGranted) {
                        String allPermissions = "Acepta otorgar permisos para que la App pueda funcionar Correctamente:" + Arrays.toString(permissions);
                        // OK and Salir both go to the same DialogClickListener, which is given
                        // this activity.
                        showDialog(allPermissions, new DialogClickListener(this));
                    } else {
                        onPermissionsGranted();
                        Log.d("BaseGuiColapsing", Arrays.toString(this.permissions.toArray()) + " permission granted");
                    }
                }
                return;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the shared field list on every start, so fields registered by a previous screen
        // of this class are not used for the tap check.
        editTexts = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Logs each interaction with the concrete class name before the default handling.
     */
    public void onUserInteraction() {
        AppUtils.logMessage("User Interacted", getClass().getSimpleName(), Log.DEBUG, this);
        super.onUserInteraction();
    }

    protected EditText[] getEditTexts() {
        return editTexts;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onSetupComplete() {
    }

    public void onPermissionsGranted() {
    }

    /**
     * Returns true and calls onPermissionsGranted when nothing is missing; otherwise it requests
     * only the missing ones with code 1234 and returns false. Below API 23 the hook runs at once.
     */
    protected Boolean checkPermissions() {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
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
     * The keyboard is hidden before finish, while the focused view still exists. The transition is
     * applied after finish, so it sets the closing animation.
     */
    public void goBack() {
        AppUtils.logMessage("goBack", getClass().getSimpleName(), Log.DEBUG, this);
        hideKeyboard();
        finish();
        applyScreenTransition();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Calls overridePendingTransition with the back enter and leave animations. Reflection
     * failures are only logged, so a failing call leaves the default animation.
     */
    public void applyScreenTransition() {
        if (overridePendingTransitionMethod != null) {
            try {
                overridePendingTransitionMethod.invoke(this, AnimResourceIds.screen_enter_back, AnimResourceIds.screen_leave_back);
            } catch (NullPointerException npe) {
                Log.d("BaseGuiColapsing", "Receiver was null");
            } catch (IllegalAccessException iae) {
                Log.d("BaseGuiColapsing", "Method not accesible");
            } catch (IllegalArgumentException iare) {
                Log.d("BaseGuiColapsing", "Incorrect arguments");
            } catch (InvocationTargetException ite) {
                Log.d("BaseGuiColapsing", "Invocation exception: " + ite.toString());
            }
        }

    }

    protected void setupDrawerHeader() {
        PushSender sender = PushConfig.getInstance().getSender();
        // Without a sender, the header is left unchanged.
        if (sender == null) return;

        // Removes the header added by an earlier call, so repeated calls do not stack headers.
        drawerList.removeHeaderView(drawerHeader);

        drawerHeader = getLayoutInflater().inflate(LayoutResourceIds.header_drawer, null);
        drawerList.addHeaderView(drawerHeader);

        ImageView imaBG = (ImageView) drawerHeader.findViewById(ResourceIds.bgdrawerheader);
        sender.getSenderId();
        throw null;
    }

    /**
     * Strict bounds: a point exactly on an edge counts as outside.
     */
    protected boolean isPointInView(float x, float y, View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];

        // point is inside view bounds
        return ((x > viewX && x < (viewX + view.getWidth())) &&
                (y > viewY && y < (viewY + view.getHeight())));
    }

    /*
    Crea un dialogo de pedir permiso
    */
    private void showDialog(String msg, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Salir", listener)
                .create();
        alertDialog.show();
    }

    /**
     * App bar positions reported by onOffsetChanged: fully open, fully collapsed, or in between.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts IDLE, so the first offset of zero reports EXPANDED.
     */
    private State appBarState = State.IDLE;

    /**
     * Final, so subclasses react through onAppBarStateChanged instead. An offset of 0 means fully
     * open, and an absolute offset at or beyond the total scroll range means collapsed. With a
     * range of 300, offsets 0, -150 and -300 give EXPANDED, IDLE and COLLAPSED. Repeated offsets
     * in the same band call nothing.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (appBarState != State.EXPANDED) {
                onAppBarStateChanged(appBarLayout, State.EXPANDED);
            }
            appBarState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (appBarState != State.COLLAPSED) {
                onAppBarStateChanged(appBarLayout, State.COLLAPSED);
            }
            appBarState = State.COLLAPSED;
        } else {
            if (appBarState != State.IDLE) {
                onAppBarStateChanged(appBarLayout, State.IDLE);
            }
            appBarState = State.IDLE;
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to state changes.
     */
    public void onAppBarStateChanged(AppBarLayout appBarLayout, State state) {
        if (state.equals(State.COLLAPSED)) {
        } else if (state.equals(State.EXPANDED)) {
        }
    }

    static {
        // Resolved once when the class loads. getMethods includes inherited public methods, and
        // the first one with a matching name and two parameters is kept.
        Method[] methods = Activity.class.getMethods();
        for (int i = 0, count = methods.length; i < count; i++) {
            if (methods[i].getName().equals("overridePendingTransition") && methods[i].getParameterTypes().length == 2) {
                overridePendingTransitionMethod = methods[i];
                break;
            }
        }
    }

}
