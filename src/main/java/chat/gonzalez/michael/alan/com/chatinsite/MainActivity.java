/*
 * Home screen with game, chat and map panels, a publicity panel, a notice panel and a side drawer.
 * onCreate starts crash reporting and ads, binds the views, and wires the handlers and the drawer.
 * onResume rebuilds the permission list and hands it to BaseActivity2. Once permissions are
 * granted, the push token is uploaded and a user named Anonimo is sent to PerfilActivity. A ZoneDb
 * listener is then attached at most once every three hours, the remote-config notice is loaded and
 * GPS is checked. Each time the window gains focus, the panels zoom in one after another through a
 * chain of animation callbacks.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import chat.gonzalez.michael.alan.com.chatinsite.database.PromotionDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneDb;
import chat.gonzalez.michael.alan.com.chatinsite.receivers.AlarmReceiver;

import com.valratro.michael.base.view.BaseActivity2;
import com.chatinsite.qro.R;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import e.b.a.a.anim.AnimationHelper;
import e.b.a.a.list.ListAdapter;
import e.b.a.a.list.item.ListItem;
import app.location.GpsHelper;
import app.prefs.Prefs;
import app.push.PushConfig;
import app.ui.helper.AppUtils;
import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class MainActivity extends BaseActivity2 {
    private LinearLayout publicityLayout;

    /**
     * Notice panel; shown when no showedAviso value is stored, or when loadAviso finds a new
     * description.
     */
    RelativeLayout avisoLayout;

    private LinearLayout gameLayout;

    /**
     * mapLayout and chatLayout are package-visible because MapAnimCallback and MapShowCallback
     * reveal them during the zoom chain.
     */
    LinearLayout mapLayout;

    LinearLayout chatLayout;

    DrawerLayout drawerLayout;

    /**
     * Read by DrawerItemClickListener to look up the tapped ListItem.
     */
    ListView drawerList;

    FirebaseRemoteConfig remoteConfig;

    private ImageView menuButton;

    private ImageView avisoImage;

    private TextView avisoText;

    private TextView avisoTitle;

    /**
     * Set from the username preference in onPermissionsGranted; loadAviso reads it, so it must be
     * set before loadAviso runs.
     */
    private String userName;

    /**
     * Kept so setupDrawer can remove the previous header and onResume can refresh its name and
     * avatar; it is null until setupDrawer runs.
     */
    private View drawerHeader;

    /**
     * elapsedRealtime in ms of the last back press that showed the leave toast; starting at 0
     * means the first press only shows the toast.
     */
    long lastBackPressTime = 0;

    /**
     * Writes the push token to the Realtime Database. It needs a non-empty token and a stored
     * userid. The node key is the device id when that is non-empty, otherwise the userid. For
     * example, userid u1 with device id d9 writes usuarios/d9/token, and with an empty device id
     * it writes usuarios/u1/token.
     */
    private void uploadPushToken() {
        String token = FirebaseInstanceId.getInstance().getToken();

        if (token == null || token.equals("")) {
            return;
        }

        String nameUserId = "userid";
        String uid = Prefs.getString2(this, nameUserId, "");
        // Without a stored userid nothing is written, even when a device id is available.
        if (uid == null || uid.equals("")) {
            return;
        }
        String androidId = AppUtils.getDeviceId2(this);
        String userId = uid;
        if (!"".equals(androidId)) {
            userId = androidId;
        }

        FirebaseDatabase.getInstance().getReference("rootchat/production").child("usuarios")
                .child(userId).child("token").setValue(token);
    }

    /**
     * Rebuilds the inherited permissions list from scratch on each call, so repeated resumes never
     * append duplicates, then passes it to BaseActivity2.checkPermissions.
     */
    private void requestPermissions() {
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.CHANGE_WIFI_STATE);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.VIBRATE);
        permissions.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        checkPermissions();
    }

    /**
     * Needs bindViews to have run. The notice's first visibility comes from showedAviso: an empty
     * or missing value shows the notice, and any other value hides it.
     */
    private void setupClickListeners() {
        mapLayout.setOnClickListener(new MapNavigator(this));

        chatLayout.setOnClickListener(new ChatNavigator(this));

        gameLayout.setOnClickListener(new GameNavigator(this));

        menuButton.setOnClickListener(new MainLayoutClick(this));

        publicityLayout.setOnClickListener(new SalaClickListener(this));

        String showedAviso = Prefs.getString2(this, "showedAviso", "");
        if ("".equals(showedAviso)) {
            avisoLayout.setVisibility(View.VISIBLE);
        } else {
            avisoLayout.setVisibility(View.GONE);
        }
        avisoImage.setOnClickListener(new AvisoDismissListener(this));
    }

    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layoutParen);
        drawerList = findViewById(R.id.listDrawer);

        // Removing the held header first keeps a repeated call from stacking a second header.
        drawerList.removeHeaderView(drawerHeader);
        drawerHeader = getLayoutInflater().inflate(R.layout.header_drawer, null);
        drawerList.addHeaderView(drawerHeader);
        ImageView drawerHeaderImage = drawerHeader.findViewById(R.id.bgdrawerheader);
        // When avatar.jpg cannot be loaded, the header image keeps its layout default.
        Bitmap loadedBmp = AppUtils.loadBitmap("avatar.jpg", this);
        if (loadedBmp != null) {
            drawerHeaderImage.setImageDrawable(new BitmapDrawable(getResources(), loadedBmp));
        }

        ImageButton drawerHeaderButton = drawerHeader.findViewById(R.id.btndrawerheader);
        drawerHeaderButton.setVisibility(View.GONE);


        // Five fixed entries; tapping a row runs that entry's touch listener through
        // DrawerItemClickListener.
        ArrayList<ListItem> drawerListItems = new ArrayList<>();
        drawerListItems.add(new ListItem(getString(R.string.perfil), getString(R.string.perfil_sub),
                "p", true, true, R.drawable.ic_person_pin_black_24dp,
                R.color.white_back, new PerfilTouchListener(this),
                (int) AppUtils.dpToPx(30, this)));
        drawerListItems.add(new ListItem(getString(R.string.draw_instructions),
                getString(R.string.draw_instructions_desc), "d", true, true,
                R.drawable.direction_arrow, R.color.white,
                new AvisoTouchListener(this), (int) AppUtils.dpToPx(30, this)));
        drawerListItems.add(new ListItem(getString(R.string.draw_compartir), getString(R.string.draw_s_compartir),
                "b", true, true, R.drawable.like,
                R.color.white, new ShareInviteListener(this), (int) AppUtils.dpToPx(30, this)));
        drawerListItems.add(new ListItem(getString(R.string.draw_valorar), getString(R.string.draw_s_valorar),
                "b", true, true, R.drawable.colaboration,
                R.color.white, new PlayStoreListener(this),
                (int) AppUtils.dpToPx(30, this)));
        drawerListItems.add(new ListItem(getString(R.string.draw_quiero), getString(R.string.draw_s_quiero),
                "d", true, true, R.drawable.comunication,
                R.color.white, new EmailListener(this),
                (int) AppUtils.dpToPx(30, this)));

        // The list goes into the PushConfig singleton, and the adapter is built from what
        // PushConfig returns, so the drawer shows that shared list.
        PushConfig.getInstance().setEntries(drawerListItems);
        ListAdapter adapter = new ListAdapter(this, R.layout.list_row_base_ham, PushConfig.getInstance().getEntries());
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
    }

    /**
     * Builds the notice from the avisojson remote-config string, an object keyed by language code
     * plus a default entry, each holding avisodesc and color. Invalid JSON, no matching or default
     * entry, a missing key or a bad color all throw, and the catch then hides the notice.
     */
    private void loadAviso() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(R.xml.default_remote_values);
        remoteConfig.activateFetched();
        String aJsonaviso = remoteConfig.getString("avisojson");
        try {
            JSONObject jsoAviso = new JSONObject(aJsonaviso);
            //aqui va el codigo para saber de que idioma descargar el aviso
            JSONObject jsoTranslated = jsoAviso.optJSONObject(Locale.getDefault().getLanguage());
            //si no existe un lenguaje especifico continuamos con el valor por defecto
            if (jsoTranslated == null) {
                // When default is also missing, jsoTranslated stays null, so the next line throws
                // and the notice is hidden.
                jsoTranslated = jsoAviso.optJSONObject("default");
            }

            String aAvisoDesc = jsoTranslated.getString("avisodesc");
            String aAvisoDeskOld = Prefs.getString2(this, "avisodesk", "");
            String aColor = jsoTranslated.getString("color");

            //Macros
            String userNameMacro = "{userName}";
            // {userName} becomes the user's name, or nothing for Anonimo, and {versionApp} becomes
            // v-33. For example, "Hola {userName} {versionApp}" for user u7 becomes "Hola u7
            // v-33".
            String newDescPart = userName.equals("Anonimo") ? "" : userName;
            aAvisoDesc = aAvisoDesc.replace(userNameMacro, newDescPart);

            userNameMacro = "{versionApp}";
            newDescPart = "v-33";
            aAvisoDesc = aAvisoDesc.replace(userNameMacro, newDescPart);

            String[] replacements = {userName.equals("Anonimo") ? "" : userName, "v-33"};
            // The same inserted values are passed to AppUtils.highlightMatches, and its result is
            // the text shown.
            SpannableStringBuilder sb = AppUtils.highlightMatches(aAvisoDesc, replacements);

            avisoText.setText(sb);
            Drawable[] d = avisoTitle.getCompoundDrawables();
            Drawable newD = getResources().getDrawable(R.drawable.bell);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setTint needs API 21, so older devices show the bell untinted; on newer ones, a
                // malformed color makes parseColor throw and the notice is hidden.
                newD.setTint(Color.parseColor(aColor));
            }

            // setCompoundDrawables uses the drawable's own bounds, which start empty, so the bell
            // copies those of the current left drawable. If the title has no left drawable, d[0]
            // is null and the catch hides the notice.
            newD.setBounds(d[0].getBounds());
            avisoTitle.setCompoundDrawables(newD, null, null, null);

            // An unchanged, non-empty description leaves the visibility that setupClickListeners
            // set from showedAviso.
            if (aAvisoDesc.equals("")) {
                //ocultamos el aviso si llego vacio
                avisoLayout.setVisibility(View.GONE);
            } else if (!aAvisoDesc.equals(aAvisoDeskOld)) {
                //guardamos la descripcion (Con esto podemos validar si es una nueva descripcion) y mostramos como si fuera no visto
                Prefs.putString(this, "avisodesk", aAvisoDesc);
                // Removing showedAviso also makes setupClickListeners show the notice on the next
                // creation.
                Prefs.remove(this, "showedAviso");
                avisoLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            avisoLayout.setVisibility(View.GONE);
        }
        // Values from this fetch are applied by activateFetched on a later call, not this one.
        remoteConfig.fetch(18000000L);
    }

    /**
     * Must run before setupClickListeners and the first focus change, which both use these views.
     */
    private void bindViews() {
        gameLayout = findViewById(R.id.rlGame);

        chatLayout = findViewById(R.id.rlChat);

        mapLayout = findViewById(R.id.rlMap);

        menuButton = findViewById(R.id.btn_menu);

        publicityLayout = findViewById(R.id.rlPublicity);

        avisoImage = findViewById(R.id.img_aviso);

        avisoLayout = findViewById(R.id.rl_aviso);

        avisoText = findViewById(R.id.tv_aviso);

        avisoTitle = findViewById(R.id.tv_title_aviso);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Fabric.Builder builder = new Fabric.Builder(this);
        builder.kits(new Kit[]{new Crashlytics()});
        builder.debuggable(true);
        Fabric.with(builder.build());

        MobileAds.initialize(this, getString(R.string.ads_app_id_b));
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        // Views are bound before the listeners and drawer use them, and the banner is toggled only
        // after setContentView has created it.
        setContentView(R.layout.activity_main_two);
        bindViews();
        setupClickListeners();
        setupDrawer();
        //hacemos visible el banner
        setAdVisible(R.id.adViewJuego, false, AppFlags.enabled);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        //cuando cerramos la aplicacion se quita el listener
        ZoneDb.detachListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // User is interacting with the app
        onUserInteraction();
        // Back is consumed and routed to handleBackPress, so the default back handling does not
        // run for it; other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the permission check repeats each time the screen comes back.
        requestPermissions();
        //actualizamos el usuario en el encabezado del drawer
        if (drawerHeader != null) {
            // Name and avatar are refreshed on each resume; an unset username shows as Anonimo.
            String nameUserId = "username";
            String name = Prefs.getString2(this, nameUserId, "Anonimo");
            TextView drawerHeaderTitle = drawerHeader.findViewById(R.id.titledrawerheader);
            if (drawerHeaderTitle != null) {
                drawerHeaderTitle.setTextColor(getResources().getColor(R.color.black));
                drawerHeaderTitle.setText(getString(R.string.hola) + name);

                ImageView drawerHeaderImage = drawerHeader.findViewById(R.id.bgdrawerheader);
                Bitmap loadedBmp = AppUtils.loadBitmap("avatar.jpg", this);
                if (loadedBmp != null) {
                    drawerHeaderImage.setImageDrawable(new BitmapDrawable(getResources(), loadedBmp));
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Replays the chain on each focus gain: the game panel zooms for 500 ms, then
        // ChatAnimCallback zooms chat, MapAnimCallback zooms map, and MapShowCallback ends it.
        if (hasFocus) {
            //animaciones para los menus
            gameLayout.setVisibility(View.VISIBLE);
            AnimationHelper.runAnimation(this, R.anim.zoom_enter,
                    gameLayout, 500, new ChatAnimCallback(this));
        }
    }

    @Override
    public void onPermissionDenied() {
        // The dialog's button handler, ExitDialogClickListener, finishes the activity.
        AppUtils.showWarningDialog(this, getString(R.string.info_aviso), getString(R.string.info_deni_permission),
                getString(R.string.aceptar), new ExitDialogClickListener(this));
    }

    @Override
    public void onPermissionsGranted() {
        uploadPushToken();
        // Cargar el nombre de nuestro usuario.
        String nameUserId = "username";
        userName = Prefs.getString2(this, nameUserId, "Anonimo");

        //abrimos la pantalla de perfil si el usuario es anonimo
        if (userName.equals("Anonimo")) {
            AppUtils.logDisabled("anonimo", this.getClass().getName(), 3);

            Intent i = new Intent(MainActivity.this, PerfilActivity.class);
            // setFlags replaces earlier flags and the others are added after it. NO_HISTORY keeps
            // the profile screen out of the back stack once the user leaves it. The method does
            // not return after this, so the steps below still run.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

        updateSalas();

        // Explicit broadcast delivered straight to AlarmReceiver.
        sendBroadcast(new Intent(this, AlarmReceiver.class));

        // Runs after userName is set, because its macro replacement reads that name.
        loadAviso();

        GpsHelper.checkGpsEnabled(new GpsStatusListener(this), this);

    }

    //esto actualiza los tab de salas cada 3 horas
    public void updateSalas() {
        // A missing stamp defaults to 0, so the first run always refreshes.
        String lastUpdateSalaStr = Prefs.getString2(this, "lastUpdateSala", "0");
        // 10,800,000 ms is 3 hours. The stamp is wall-clock time, so uptime and reboots don't matter.
        long now = System.currentTimeMillis() - 10800000L;
        // now is the cutoff three hours back. With a current time of 20,000,000 the cutoff is
        // 9,200,000. A stamp of 10,000,000 is newer, so the method returns. A stamp of 9,000,000
        // is older, so the new time is stored and the listener attached.
        if (Long.parseLong(lastUpdateSalaStr) > now) {
            return;
        } else {
            // The stamp is saved before attaching, so the next three hours are skipped whatever
            // the listener later returns.
            Prefs.putString(this, "lastUpdateSala", String.valueOf(System.currentTimeMillis()));
        }
        // onDestroy detaches this listener.
        ZoneDb.attachListener(new MainListCallback(this));
    }

    /**
     * An open left drawer is only closed. Otherwise, two presses less than 2000 ms apart finish
     * the activity. For example, a press at 10,000 shows the toast and stores 10,000. Another at
     * 11,500 finishes, while one at 12,500 shows the toast again and restarts the window.
     */
    public void handleBackPress() {
        //atrapamos el evento del boton back solo para cerrar el drawer
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
            return;
        }
        // verificar si cerramos la app con doble click
        if (SystemClock.elapsedRealtime() - lastBackPressTime < 2000) {
            hideKeyboard();
            this.finish();
        } else {
            //mostrar mensaje


            lastBackPressTime = SystemClock.elapsedRealtime();
            Toast.makeText(this, R.string.txt_press_again_to_leave, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When connected, starts the promotion query for the given key at the current time; otherwise
     * it closes the progress dialog and shows the no-network dialog. The Answers event is logged
     * in both cases.
     */
    void loadPublicity(String publicity, boolean isConnected) {
        //verificamos si esta conectado o no
        if (isConnected) {
            //descargamos los publicity
            PromotionDb.startPromotion(new PopUpLauncher(this, publicity), publicity, AppUtils.now().getTime());
        } else {
            //verificamos internet
            dismissProgress();
            showDialog(getString(R.string.txt_no_net), null);
        }

        //answers
        Answers answers = Answers.getInstance();
        CustomEvent ce = new CustomEvent("MainActivity");
        ce.putCustomAttribute("btns", "rlPublicity");
        answers.logCustom(ce);
    }
}
