/*
 * Runs a daily snake challenge tied to a nearby site, or a practice mode when the "sala"
 * preference is empty, and reacts to the game through the GameListener callbacks. onCreate wires
 * views, listeners and ads, then loads today's lives and share count from preference files keyed
 * by the yyyyMMdd date, and then either asks for location permission or loads the site. When a
 * round ends, a life is taken, the result dialog opens, and the bonus tiles and extra points are
 * reset. Rewarded videos can give an extra life or bonus points, chosen by pendingClickedView and
 * applied in collectPoints. The sound service is bound in onResume and released in onStop.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.gonzalez.michael.alan.com.chatinsite.adapters.MessagesAdapter;
import chat.gonzalez.michael.alan.com.chatinsite.database.GameDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneTable;
import chat.gonzalez.michael.alan.com.chatinsite.game.GameListener;
import chat.gonzalez.michael.alan.com.chatinsite.game.SnakeView;
import chat.gonzalez.michael.alan.com.chatinsite.model.Store;

import com.valratro.michael.base.sound.SoundService;
import com.valratro.michael.base.view.BaseActivity2;
import com.chatinsite.qro.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import e.b.a.a.ads.AdRequestFactory;
import e.b.a.a.anim.AnimationHelper;
import e.b.a.a.db.DatabaseAdapter;
import app.location.LocationService;
import app.prefs.Prefs;
import app.tutorial.TutorialOverlay;
import app.ui.helper.AppUtils;
import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

/**
 * SnakeView reports food, crashes, level and score changes, and game over to this activity through
 * the GameListener methods below.
 */
public class RetoActivity extends BaseActivity2 implements GameListener {
    ImageButton volumeButton;
    /**
     * Set by showRewardedAd when a bonus tile is tapped, and cleared by collectPoints. While it is
     * null, a reward adds a life instead of points.
     */
    View pendingClickedView;
    private TextView scoreText, inviteText, titleText, linkScoreText;
    TextView prizeText, extraPointText;
    private RecyclerView pointsList;
    /**
     * Extra points collected from bonus tiles in the current round. onGameOver passes it to
     * showRoundEnd and then resets it to 0.
     */
    int roundScore;
    SnakeView snakeView;
    SoundService soundService;
    /**
     * Checked before binding in bindSoundService and before unbinding in onStop, which clears it.
     */
    boolean serviceBound = false;
    /**
     * Today's share count from the "shared" preferences. A value above 2 disables the share
     * button.
     */
    int shareCount = 0;
    /**
     * dateKey is the yyyyMMdd key used in both the "lifes" and "shared" files, so the counts start
     * over each day. An empty siteId means practice mode.
     */
    String dateKey, siteId, username;
    private ImageButton shareButton, showVideoButton;
    private LinearLayout livesLayout,gameOverLayout, mainPlayLayout;
    LinearLayout points50Layout,points100Layout,points200Layout,points300Layout;
    RewardedVideoAd rewardedAd;
    MessagesAdapter pointsAdapter;
    /**
     * Starting value only. loadPreferences replaces it with today's stored count, or 3 on a new
     * day.
     */
    int lives =3;
    private boolean tutorialShown = false;
    Boolean rewardEarned, musicPausedForAd;
    /**
     * Only read in showRoundEnd. The win dialog needs a round total above this value.
     */
    long lastScore =0L;

    public ServiceConnection serviceConnection = new RetoServiceConnection(this);

    /**
     * Builds a box about 0.01 degree on each side of the position, rounded to two decimals. For
     * example, latitude 20.5830709 rounds to 2058, giving bounds 20.57 and 20.59. It returns the
     * key of the first zone found inside the box, or null when there is no provider, no fix, no
     * open database or no match.
     */
    private String findNearbySite(){
        LocationService locationService = new LocationService(this);
        if(locationService.isProviderFound()){
            Location deviceLocation = locationService.findLocation(this);
            // A latitude or longitude of exactly zero is treated as having no usable fix.
            if(deviceLocation!=null && deviceLocation.getLatitude()!=0 && deviceLocation.getLongitude()!=0){
                double dbLower = 1.0d;
                double lat = deviceLocation.getLatitude();
                double latitudeTop = (Math.round(lat*100.0d) + dbLower)/100.0d;
                double latitudeBottom = (Math.round(lat*100.0d) - dbLower) / 100.0d;
                double lon = deviceLocation.getLongitude();
                double longitudeTop = (Math.round(lon*100.0d) + dbLower)/100.0d;
                double longitudeBottom = (Math.round(lon*100.0d) - dbLower) / 100.0d;
                DatabaseAdapter databaseAdapter = ZoneTable.openHelper(this);
                databaseAdapter.open(false);
                if(databaseAdapter.getDatabase()!=null && databaseAdapter.getDatabase().isOpen()){
                    // The bounds are joined into the SQL as numbers. The comparisons are strict,
                    // so a zone lying exactly on an edge is not matched.
                    String query = "SELECT " + ZoneTable.keyColumn + " FROM " + ZoneTable.tableName +
                            " WHERE " +
                            " ( " +
                            ZoneTable.latitudeColumn + " > " + String.valueOf(latitudeBottom) + " and " +
                            ZoneTable.latitudeColumn + " < " + String.valueOf(latitudeTop) +
                            " ) " +
                            "and (" +
                            ZoneTable.longitudeColumn + " > " + String.valueOf(longitudeBottom) + " and " +
                            ZoneTable.longitudeColumn + " < " + String.valueOf(longitudeTop) +
                            " )";

                    Cursor cursor = databaseAdapter.getDatabase().rawQuery(query,null);
                    // Without ORDER BY, SQLite gives no fixed row order, so with several nearby
                    // zones the returned key can be any of them.
                    if(cursor!=null && cursor.getCount() > 0){
                        cursor.moveToFirst();
                        String key = cursor.getString(0);
                        cursor.close();
                        return key;
                    }
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * In practice mode it only shows the practice label. Otherwise it reads the prize column for
     * siteId, showing an empty text if no row matches, and attaches the GameDb listener for that
     * site. onStop detaches that listener.
     */
    private void loadSiteName(){
        if("".equals(siteId)){
            prizeText.setText(R.string.practica);

        } else {
            String prize = "";
            DatabaseAdapter ad = ZoneTable.openHelper(this);
            if(ad!=null){
                ad.open(false);

                Cursor cursor = ad.query(ZoneTable.tableName,new
                                String[]{ZoneTable.prizeColumn},
                        ZoneTable.keyColumn+"=?",new String[]{siteId},null,null);
                // On an empty cursor moveToFirst is false, so prize stays empty.
                if(cursor.moveToFirst() && cursor.getCount() > 0){
                    prize = cursor.getString(0);

                }
                cursor.close();
            }
            prizeText.setText(prize);
            GameDb.attachListener(this,new RetoCallbackHandler(this),siteId);
        }
    }

    /**
     * The service is started before it is bound, so it keeps running apart from the binding until
     * stopService in onStop.
     */
    private void bindSoundService() {
        //  bind with the service
        if (!serviceBound) {
            Intent i = new Intent(this, SoundService.class);
            startService(i);
            bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Must run before setListeners, loadPreferences and any game callback, since they all use the
     * fields filled here.
     */
    private void bindViews(){
        snakeView = findViewById(R.id.custom_snakview);
        snakeView.setCallback(this);
        scoreText = findViewById(R.id.puntos);
        livesLayout = findViewById(R.id.ll_vidas);
        gameOverLayout = findViewById(R.id.ll_gameOver);
        mainPlayLayout = findViewById(R.id.ll_mainPlay);
        volumeButton = findViewById(R.id.btn_volumen);
        showVideoButton = findViewById(R.id.btn_showVideo);
        shareButton = findViewById(R.id.btn_compartir);
        inviteText = findViewById(R.id.tvInvitar);
        prizeText = findViewById(R.id.tv_premio);
        titleText = findViewById(R.id.tv_titulo);


        pointsList  = findViewById(R.id.lv_listpuntos);
        LinearLayoutManager pointsListManager = new LinearLayoutManager(this);
        // The adapter starts empty. showRoundEnd needs at least one message in it before the win
        // dialog can appear.
        pointsAdapter = new MessagesAdapter(new ArrayList<>(),this,
                "", null, true);
        pointsList.setLayoutManager(pointsListManager);
        pointsList.setAdapter(pointsAdapter);

        points50Layout = findViewById(R.id.lycincuenta);
        points100Layout = findViewById(R.id.lycien);
        points200Layout = findViewById(R.id.lydoscientos);
        points300Layout = findViewById(R.id.lytrecientos);
        extraPointText = findViewById(R.id.tv_extraPoint);
        linkScoreText = findViewById(R.id.tv_link_score);

        // Shows the extra-points label with 0 until a tile is collected.
        AppUtils.setLinkifiedText(extraPointText, getString(R.string.extras,0),null);
        TextView titulo;
        titulo = points50Layout.findViewById(R.id.tv_textpoint);
        titulo.setText("+50");
        titulo = points100Layout.findViewById(R.id.tv_textpoint);
        titulo.setText("+100");
        titulo = points200Layout.findViewById(R.id.tv_textpoint);
        titulo.setText("+200");
        titulo = points300Layout.findViewById(R.id.tv_textpoint);
        titulo.setText("+300");

        // Red marks a tile that can still be claimed this round. collectPoints turns it grey and
        // onGameOver turns it red again.
        points50Layout.setBackgroundColor(getResources().getColor(R.color.red));
        points100Layout.setBackgroundColor(getResources().getColor(R.color.red));
        points200Layout.setBackgroundColor(getResources().getColor(R.color.red));
        points300Layout.setBackgroundColor(getResources().getColor(R.color.red));
    }

    /**
     * With no pending tile, it adds one life, saves it and redraws the stars. Otherwise it adds
     * the tile's value to roundScore, for example 50 plus a 100 tile gives 150, and disables and
     * greys that tile. Then it refreshes the label, plays the effect and clears pendingClickedView
     * so the next reward without a tile gives a life.
     */
    final void collectPoints(){
        if(pendingClickedView==null){
            lives = lives+1;
            saveLives();
            Toast.makeText(this, getString(R.string.ahora_tienes)+ String.valueOf(lives), Toast.LENGTH_SHORT).show();
            showLives();
        } else {
            // Views are matched by id. A view that matches none of the four tiles adds nothing,
            // but still plays the effect and clears the pending view.
            if(pendingClickedView.getId()==points50Layout.getId()){
                points50Layout.setEnabled(false);
                points50Layout.setBackgroundColor(getResources().getColor(R.color.grey4));
                roundScore = roundScore + 50;
            } else if(pendingClickedView.getId()==points100Layout.getId()){
                roundScore = roundScore + 100;
                points100Layout.setEnabled(false);
                points100Layout.setBackgroundColor(getResources().getColor(R.color.grey4));
            } else if(pendingClickedView.getId()==points200Layout.getId()){
                roundScore = roundScore + 200;
                points200Layout.setEnabled(false);
                points200Layout.setBackgroundColor(getResources().getColor(R.color.grey4));
            } else if(pendingClickedView.getId()==points300Layout.getId()){
                roundScore = roundScore + 300;
                points300Layout.setEnabled(false);
                points300Layout.setBackgroundColor(getResources().getColor(R.color.grey4));
            }
            AppUtils.setLinkifiedText(extraPointText, getString(R.string.extras,roundScore),null);
            playScoreEffect();
            pendingClickedView = null;
        }

    }

    /**
     * The tile listeners, share button and video button are attached here. bindViews must already
     * have run.
     */
    private void setListeners(){

        AppUtils.setLinkifiedText(linkScoreText, linkScoreText.getText().toString(), new RetoLinkListener(this));

        volumeButton.setOnClickListener(new RetoMusicToggle(this));

        showVideoButton.setOnClickListener(new RetoShareVideoListener(this));


        shareButton.setOnClickListener(new RetoShareWhatsListener(this));



        prizeText.setOnClickListener(new RetoConditionClick(this));

        points50Layout.setOnClickListener(new RetoPoints50ClickListener(this));

        points100Layout.setOnClickListener(new RetoPoints100ClickListener(this));
        points200Layout.setOnClickListener(new RetoPoints200ClickListener(this));
        points300Layout.setOnClickListener(new RetoPoints300ClickListener(this));


    }

    /**
     * Hides the play area and reads the share count from preferences again. Sharing is disabled
     * after more than 2 shares today, or always in practice mode, where the title is also replaced
     * by the practice text.
     */
    private void showGameOver(){
        mainPlayLayout.setVisibility(View.GONE);
        gameOverLayout.setVisibility(View.VISIBLE);
        titleText.setText(R.string.gameover);
        scoreText.setText("");
        SharedPreferences sharedPreferences = getSharedPreferences("shared", Context.MODE_PRIVATE);
        shareCount = Integer.parseInt(sharedPreferences.getString(dateKey,"0"));
        if(shareCount > 2 || "".equals(siteId)){
            inviteText.setText(getString(R.string.invitar_no));
            shareButton.setEnabled(false);
        } else {
            shareButton.setEnabled(true);
        }

        if("".equals(siteId)){
            titleText.setText(R.string.txt_practica);
        }


    }

    /**
     * Only opens in practice mode. The dialog's name and score fields start empty, and its answer
     * goes to RetoNewSiteDialogResponse.
     */
    final void showNewSiteDialog(){
        if("".equals(siteId)) {
            AppUtils.showCustomDialog(this, R.layout.dialog_game_new_site, new int[]{R.id.btn_acept_lose, R.id.btn_cancel_new_site}, new
                    int[]{R.id.edt_name_site, R.id.edt_score_site}, new int[]{R.id.edt_name_site, R.id.edt_score_site}, new String[]{"", ""}, false, new RetoNewSiteDialogResponse(this), false, new RetoDialogBinder(this));
        }
    }

    final void emptyHook(){
        //empty hook
    }


    /**
     * The star row is rebuilt, with one 20dp star for each remaining life.
     */
    final void showLives(){
        mainPlayLayout.setVisibility(View.VISIBLE);
        gameOverLayout.setVisibility(View.GONE);
        scoreText.setText(R.string.initpts);

        // The row is rebuilt, so the number of stars always equals lives.
        livesLayout.removeAllViews();
        for(int i=0; i<lives; i++){
            ImageView star = new ImageView(this);
            star.setImageDrawable(getResources().getDrawable(android.R.drawable.btn_star_big_on));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) AppUtils.dpToPx(20, this),(int) AppUtils.dpToPx(20, this));
            star.setLayoutParams(layoutParams);
            livesLayout.addView(star);
        }
    }

    /**
     * Only acts in practice mode. A found zone becomes siteId, is stored under "sala" so later
     * launches reuse it, and its prize is loaded. With no zone found, the offline dialog offers
     * three buttons.
     */
    private void joinOrCreateSite(){
        if("".equals(siteId)){
            String foundedSite = findNearbySite();
            if(findNearbySite()!=null){
                siteId = foundedSite;
                Prefs.putString(this,"sala",foundedSite);
                loadSiteName();

            }
            else {
                AppUtils.showCustomDialog(this, R.layout.dialog_game_offline,
                        new int[]{R.id.btn_acept_lose, R.id.btn_no_lose, R.id.btn_no_cancel}, new int[0], new int[0], new String[0], true,
                        new RetoLoseChoiceResponse(this), false, new RetoEmptyDialogResponse(this));
            }
        }
    }

    /**
     * Shows game over when lives are below 1, then clamps the count, so -1 becomes 0.
     */
    final void checkLives(){
        if(lives < 1){
            showGameOver();
            lives = 0;
        }
    }

    /**
     * Saves lives under today's key at once, so reopening the activity keeps the count.
     */
    final void saveLives(){
        getSharedPreferences("lifes", Context.MODE_PRIVATE).edit().putString(dateKey,String.valueOf(lives)).commit();
    }

    final void showVideoAd(){
        showRewardedAd(null);
    }

    /**
     * On the first run of a day, each preference file is cleared before today's entry is written.
     * This leaves only one day's key in each file, starting at 3 lives and 0 shares. With no lives
     * left, it goes straight to the game-over screen, which is why it runs after bindViews.
     */
    private void loadPreferences(){
        SharedPreferences sharedPreferences = getSharedPreferences("lifes", Context.MODE_PRIVATE);
        SharedPreferences shared = getSharedPreferences("shared", Context.MODE_PRIVATE);
        if(!sharedPreferences.contains(dateKey)){
            // Clearing first drops the entries of earlier days.
            sharedPreferences.edit().clear().commit();
            sharedPreferences.edit().putString(dateKey,"3").commit();
            lives = 3;
        } else{
            lives = Integer.parseInt(sharedPreferences.getString(dateKey,"0"));
        }
        if(!shared.contains(dateKey)){
            shared.edit().clear().commit();
            shared.edit().putString(dateKey,"0").commit();
            shareCount = 0;
        } else {
            shareCount = Integer.parseInt(shared.getString(dateKey,"0"));
        }
        if(shareCount > 2){
            inviteText.setText(getString(R.string.invitar_no));
            shareButton.setEnabled(false);
        }
        if(lives < 1){

            showGameOver();
        }
    }

    /**
     * Loads the first rewarded video at once, so it may be ready by the time the user asks for it.
     */
    private void setupRewardedAd(){
        this.rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.loadAd(this.getString(R.string.video_banner_ads_key_release), AdRequestFactory.buildAdRequest(false));
        rewardedAd.setRewardedVideoAdListener(new RetoAdListener(this));
    }

    private void blinkIndications(){
        AnimationHelper.runAnimation(this, R.anim.blink_indications, this.scoreText, 500L, null);

    }

    /**
     * After the superclass handling, the same double-press exit check as onKeyDown runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitOnDoubleBack();
    }

    /**
     * The order matters: the layout comes before bindViews, bindViews before setListeners and
     * loadPreferences, and the site is resolved only after location permission is confirmed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new com.crashlytics.android.answers.Answers());
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        setContentView(R.layout.activity_reto);
        // An empty default means practice mode until a site is found or chosen.
        siteId = Prefs.getString2(this,"sala","");
        username = Prefs.getString2(this,"username","Anonimo");
        dateKey = AppUtils.formatCurrentTime("yyyyMMdd");
        roundScore=0;
        bindViews();
        blinkIndications();
        setListeners();
        MobileAds.initialize(this,this.getString(R.string.ads_app_id_b));
        setAdVisible(R.id.adViewJuego,false, AppFlags.enabled);
        setupRewardedAd();
        loadPreferences();
        showTutorial(false);
        // If either location permission is missing, it asks, and the work continues in
        // onRequestPermissionsResult under request code 3252.
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 3252);

        }
        else {
            // loadSiteName goes first, so a stored site shows its prize at once. In practice mode,
            // joinOrCreateSite may then set siteId and call loadSiteName again.
            loadSiteName();

            joinOrCreateSite();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * The back key is consumed here, so a single press only shows the exit toast.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        onUserInteraction();

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitOnDoubleBack();
                return true; // consume.
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Going home starts MainActivity and finishes this one, so it leaves the back stack.
        if (id == R.id.mn_home) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Pauses the rewarded video ad while the activity is not in front.
     */
    @Override
    public void onPause() {
        if(rewardedAd!=null){
            rewardedAd.pause(this);
        }
        super.onPause();
    }

    /**
     * Only the first grant result is checked. A denial shows the no-GPS dialog with a close
     * listener instead of loading a site.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3252:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadSiteName();
                    joinOrCreateSite();
                } else {
                    showDialog(getString(R.string.no_gps), new RetoCloseListener(this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * dateKey is refreshed so that a day change while the app was in the background uses the new
     * day's key for saves.
     */
    @Override
    protected void onResume() {

        super.onResume();
        dateKey = AppUtils.formatCurrentTime("yyyyMMdd");
        bindSoundService();
    }

    /**
     * Detaches the site listener, then unbinds and stops the sound service so it does not keep
     * playing after the activity leaves the screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        GameDb.detachListener();

        //  unbind from the service in onStop
        if (serviceBound) {
            unbindService(serviceConnection);
            stopService(new Intent(this, SoundService.class));
            soundService = null;
            serviceBound = false;
        }

    }

    /**
     * The sound plays only while the service is playing, so muted music also mutes effects. The
     * animation always runs.
     */
    final void playScoreEffect(){
        if(soundService!=null && soundService.isPlaying()){
            soundService.playResource(R.raw.bagcollect,false, false, false);
        }
        AnimationHelper.runAnimation(this, R.anim.score, extraPointText, 700L ,null);
    }

    /**
     * Plays the eating sound only while music is on.
     */
    @Override
    public void onFoodEaten() {
        if(soundService!=null && soundService.isPlaying()){
            soundService.playResource(R.raw.punch,false, false, false);
        }
    }

    /**
     * Plays the explosion only while music is on.
     */
    @Override
    public void onCrash() {
        if(soundService!=null && soundService.isPlaying()){
            soundService.playResource(R.raw.explosion,false, false,false);
        }
    }

    /**
     * Time of the last back press in elapsed-realtime milliseconds. 0 means no earlier press.
     */
    long lastBackPressTime = 0L;

    /**
     * A second press within 2000 ms finishes the activity. For example, presses at 10000 and 11500
     * give 1500 and exit, while 10000 then 12500 gives 2500, which only resets the time and shows
     * the toast again.
     */
    public void exitOnDoubleBack(){
        if (SystemClock.elapsedRealtime() - lastBackPressTime < 2000){
            hideKeyboard();

            finish();
        }
        else{
            lastBackPressTime = SystemClock.elapsedRealtime();

            Toast.makeText(this, "Precione nuevamente para salir", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The win dialog needs a non-empty adapter, a non-practice site, and a round total above
     * lastScore. For example, 120 game points plus 150 extra is 270, above 0. Otherwise the lose
     * dialog opens with a summary such as "120 + 150" followed by the extras label, and a field
     * filled with username.
     */
    private void showRoundEnd(int totalPoints, int extraPoints){
        if(pointsAdapter!=null && pointsAdapter.getMessages()!=null && pointsAdapter.getMessages().size() > 0 &&
                lastScore < totalPoints+extraPoints && !"".equals(siteId)) {
            if (soundService != null && soundService.isPlaying()) {
                soundService.playResource(R.raw.win, false, false, false);
            }
            String text = getString(R.string.win_happy) + " " + AppUtils.formatCurrentTime("dd/MM/yyyy HH:mm aa");
            AppUtils.showCustomDialog(this, R.layout.dialog_game_win, new int[]{R.id.btn_acept_win},
                    new int[0], new int[]{R.id.title_happy}, new String[]{text}, false, new RetoScoreDialogResponse(this, totalPoints, extraPoints), false, new RetoPrizeDialogResponse(this));
        } else {
            String resumen = String.valueOf(totalPoints) + " + " + String.valueOf(extraPoints) + " " + getString(R.string.p_extras);
            AppUtils.showCustomDialog(this,R.layout.dialog_game_over, new int[]{R.id.btn_acept_lose,R.id.btn_no_lose}, new
                    int[]{R.id.edt_username_lose,R.id.rl_nicname,R.id.btn_acept_lose,R.id.btn_no_lose,R.id.txt_pregunta_dialog}, new int[]{R.id.edt_puntos_lose,R.id.edt_username_lose}, new
                            String[]{resumen, username}, false, new RetoLoseDialogResponse(this, totalPoints, extraPoints), false, new RetoNicknameDialogResponse(this));
        }

    }

    /**
     * The label gets newSpeed first and newLevel second, in that order.
     */
    @Override
    public void onLevelUp(int newLevel, int newSpeed) {
        scoreText.setText(getString(R.string.puntoes,newSpeed,newLevel));
    }

    /**
     * Both texts must be non-null, or the error dialog opens. The new zone gets a random
     * 12-character key and the device coordinates. The fixed coordinates here are used only when
     * no location provider is found.
     */
    void saveNewSite(@Nullable String nameSite, @Nullable String prizeSite){
        if(nameSite!=null && prizeSite!=null){
            Store store = new Store();
            store.setKey(AppUtils.randomString(12));
            store.setGameName("Snake");
            LocationService locationService = new LocationService(this);
            Double latitude = 20.5830709d;
            Double longitude = -100.4069231d;
            if(locationService.isProviderFound()){
                latitude = locationService.getLatitude();
                longitude = locationService.getLongitude();
            }
            store.setLatitude(latitude);
            store.setLongitude(longitude);
            store.setName(nameSite);
            store.setPrize(prizeSite);
            store.setAuxNets(new ArrayList<String>());
            store.setNetworks("");
            ZoneDb.saveZone(store);
            showDialog(getString(R.string.exito_new_zone),new RetoAlarmExitListener(this, store));

        } else {
            showErrorDialog(getString(R.string.txt_error_no_site), new RetoFinishListener(this));
        }
    }

    void showTutorial(Boolean callByMenu){
        // In practice mode the tutorial shows only when it is opened from the menu. A true
        // "firstTime" preference suppresses it unless the menu asks for it.
        if("".equals(siteId) && !callByMenu){
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("tutorial", Context.MODE_PRIVATE);
        // The "firstTime" flag is only read here. When it is true, an automatic call returns early
        // and only a menu call still shows the tutorial.
        if(!callByMenu && sharedPreferences.getBoolean("firstTime",false)){
            return;
        }
        View view = findViewById(R.id.root_layour);


        TutorialOverlay overlay = new TutorialOverlay(this, view,false);
        overlay.setCallback(new RetoTutorialCallback(this));
        overlay.setAnimate(true,1000);
        overlay.highlight(R.color.colorAccent, R.color.trans, R.color.color_fondos_transparente);
        // The placeholder view's tag holds a point at a third of the screen width and height. For
        // example, 1080x1920 gives {360, 640}.
        View fake = new View(this);
        fake.setTag(new int[]{getResources().getDisplayMetrics().widthPixels/3, getResources().getDisplayMetrics().heightPixels/3});
        overlay.addStep(fake,getString(R.string.instruction_swipe));

        overlay.next();
    }

    /**
     * The stars are redrawn from lives on every score change, so they match after a life is lost.
     * The label shows the score and the speed.
     */
    @Override
    public void onScoreChanged(boolean growSnake, int newScore, int newSpeed) {
        livesLayout.removeAllViews();
        for(int i=0; i<lives;i++){
            ImageView star = new ImageView(this);
            star.setImageDrawable(getResources().getDrawable(android.R.drawable.btn_star_big_on));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) AppUtils.dpToPx(20, this),(int) AppUtils.dpToPx(20, this));

            star.setLayoutParams(layoutParams);
            livesLayout.addView(star);
        }
        scoreText.setText(getString(R.string.puntoes,newScore,newSpeed));
    }

    /**
     * A life is taken and saved before the round-end dialog, which still gets this round's extra
     * points. Only then is the display reset to score 0 and speed 1, roundScore set to 0, and all
     * four tiles made claimable again. Lives are not clamped here.
     */
    @Override
    public void onGameOver(int newSpeed, int newScore) {
        lives--;
        saveLives();
        showRoundEnd(newScore,roundScore);
        onScoreChanged(false,0,1);
        roundScore=0;
        points50Layout.setEnabled(true);
        points100Layout.setEnabled(true);
        points200Layout.setEnabled(true);
        points300Layout.setEnabled(true);

        points50Layout.setBackgroundColor(getResources().getColor(R.color.red));
        points100Layout.setBackgroundColor(getResources().getColor(R.color.red));
        points200Layout.setBackgroundColor(getResources().getColor(R.color.red));
        points300Layout.setBackgroundColor(getResources().getColor(R.color.red));

        AppUtils.setLinkifiedText(extraPointText, getString(R.string.extras,roundScore),null);
    }

    /**
     * A null view leaves any earlier pending tile in place, so showVideoAd rewards that tile if
     * one is pending. If no ad is loaded, it shows the sponsors dialog and requests a new ad, but
     * the pending tile stays set.
     */
    void showRewardedAd(View view){
        if(view!=null){
            pendingClickedView = view;
        }
        if (this.rewardedAd.isLoaded()) {
            this.rewardedAd.show();
        } else {
            showDialog(getString(R.string.patrocinadores), null);
            rewardedAd.loadAd(this.getString(R.string.video_banner_ads_key_release), AdRequestFactory.buildAdRequest(false));
        }
    }

}
