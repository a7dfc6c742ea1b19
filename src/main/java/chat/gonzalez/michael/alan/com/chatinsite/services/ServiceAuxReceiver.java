/*
 * Checks on each start whether the device is near a known room ("sala") and updates the user's
 * room accordingly. onCreate puts the service in the foreground with a silent notice;
 * onStartCommand starts crash reporting and passes the intent to handleIntent, which needs a
 * "from" extra and a stored user id. findNearbySala matches the current location against
 * ZoneTable; entering a new room goes through fetchSala and PromotionDb to SalaCallback, which
 * calls showPopUp and so showNotification, while being out of any room with one still saved goes
 * through leaveSala. Prefs key "sala" holds the current room between runs.
 */
package chat.gonzalez.michael.alan.com.chatinsite.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import chat.gonzalez.michael.alan.com.chatinsite.MainActivity;
import chat.gonzalez.michael.alan.com.chatinsite.PopUpActivity;
import chat.gonzalez.michael.alan.com.chatinsite.database.PromotionDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.UserDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneTable;
import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;

import com.chatinsite.qro.R;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;

import e.b.a.a.db.DatabaseAdapter;
import app.location.LocationService;
import app.common.config.FeatureFlags;
import app.prefs.Prefs;
import app.ui.helper.AppUtils;

public class ServiceAuxReceiver extends Service {

  /**
   * Set by handleIntent on each start and read later by SalaCallback, so it is the id from the
   * latest start.
   */
  String userId;

  /**
   * Shared by showNotification and cancelNotification; separate from the foreground notice id 1,
   * so cancelling it leaves that notice alone.
   */
  private static final int NOTIFY_ID =  101;

  /**
   * Returns the key of a ZoneTable row inside a box of ±0.002 degrees around the current fix, or
   * null with no location provider, no fix, an unopened database or no match.
   */
  private String findNearbySala() {
    LocationService locationService = new LocationService(this);
    Location location;
    boolean isLocationEnabled = locationService.isProviderFound();
    if (!isLocationEnabled) {
      return null;
    }

    location = locationService.findLocation(this);
    // A latitude or longitude of exactly 0 is treated as no fix.
    if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
      return null;
    }

    // 0.002 degrees of latitude is about 222 m; at latitude 20.5900 the box runs from 20.5880 to
    // 20.5920, bounds exclusive. Longitude degrees shrink with latitude, so the box is narrower
    // east to west away from the equator.
    double latMax = location.getLatitude() + 0.002;
    double latMin = location.getLatitude() - 0.002;
    double lngMin = location.getLongitude() - 0.002;
    double lngMax = location.getLongitude() + 0.002;

    DatabaseAdapter mDatabaseOpenHelper = ZoneTable.openHelper(this);
    mDatabaseOpenHelper.open(false);
    if(mDatabaseOpenHelper.getDatabase() != null && mDatabaseOpenHelper.getDatabase().isOpen()){
      String sql = "SELECT " + ZoneTable.keyColumn + " FROM " + ZoneTable.tableName + " WHERE " + " " +
          "( " + ZoneTable.latitudeColumn + " > " + latMin
          + " and " + ZoneTable.latitudeColumn+ " < " + latMax + " ) and (" +
          ZoneTable.longitudeColumn + " > " + lngMin + " and " + ZoneTable.longitudeColumn +
          " < " + lngMax  + " ) ";
      // With no ORDER BY, which row is taken when several match depends on SQLite's row order.
      Cursor cursor = mDatabaseOpenHelper.getDatabase().rawQuery(sql, null);
      String sala = null;
      if(cursor != null && cursor.getCount() > 0){
        cursor.moveToFirst();
        sala = cursor.getString(0);
      }
      cursor.close();
      mDatabaseOpenHelper.getDatabase().close();
      return sala;
    }
    return null;
  }


  /**
   * Clearing "sala" lets the next nearby room count as new; UserDb is left unchanged in TEST_MODE.
   */
  private void leaveSala() {
    cancelNotification();
    Prefs.putString(this,"sala","");
    if(!FeatureFlags.TEST_MODE) {
      UserDb.setUserRoom(userId, "");
    }
    stopSelf();
  }


  /**
   * Runs on every start command; any setup exception is printed and ignored so the room check
   * still runs.
   */
  private void initCrashReporting() {
    try {
      Fabric.Builder builder = new Fabric.Builder(this);
      // Specify Crashlytics as the recipient of error reports
      builder.kits(new Crashlytics(), new Answers());
      builder.debuggable(true);

      // Initialize Fabric
      Fabric.with(builder.build());
    }catch(Exception e){
      e.printStackTrace();
    }

  }

  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is used through start calls.
    throw new UnsupportedOperationException("Not yet implemented");

  }
  /**
   * On API 26+ the channel must exist before the notification is built with its id, and
   * startForeground must follow a startForegroundService call such as AlarmReceiver's. The channel
   * is created at IMPORTANCE_NONE.
   */
  public void onCreate() {
    super.onCreate();

    String NOTIFICATION_CHANNEL_ID = "com.oferta.aqui";
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelName = "My Background Service";
      NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
      chan.setLightColor(Color.BLUE);
      chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      manager.createNotificationChannel(chan);
    }

    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
    Notification notification = notificationBuilder.setOngoing(true)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle("App is running in background")
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory("service")
        .build();
    startForeground(1, notification);

  }

  public int onStartCommand(Intent intent, int flags, int startId) {
    initCrashReporting();
    handleIntent(intent);
    // If the system restarts the service it may pass a null intent, which handleIntent stops on
    // because "from" is missing.
    return START_STICKY;
  }

  private void handleIntent(Intent intent){
    if(intent == null || intent.getExtras() == null ||  !intent.getExtras().containsKey("from")){
      String error2 = "ServiceAuxReceiver>verify>from";
      AppUtils.writeLog(error2,"ServiceAuxReceiver", Log.ERROR,this,true);
      stopSelf();
      return;
    }

    userId = Prefs.getString2(this,"userid","");

    // Without a stored user there is no one whose room to update, so the service stops.
    if("".equals(userId)){
      String error2 = "ServiceAuxReceiver>verify>empty";
      AppUtils.writeLog(error2,"ServiceAuxReceiver", Log.ERROR,this,true);
      stopSelf();
      return;
    }
    //Encuentra una sala cercana
    String sala = findNearbySala();
    // Cases: a room differing from the saved "sala" is fetched; the same room stops, so the popup
    // appears once per entry; no room with one saved leaves it; no room and none saved just stops.
    if(sala != null) {
      String oldSala = Prefs.getString2(this,"sala","");
      if (oldSala.equals(sala)) {
        String error2 = "ServiceAuxReceiver>verify>oldsala" + sala;
        AppUtils.writeLog(error2,"ServiceAuxReceiver", Log.ERROR,this,true);
        stopSelf();
        return;
      }
      String error2 = "ServiceAuxReceiver>verify>getsala" + sala;
      AppUtils.writeLog(error2,"ServiceAuxReceiver", Log.ERROR,this,true);
      fetchSala(sala);
    } else {
      String oldSala = Prefs.getString2(this,"sala","");
      if (!"".equals(oldSala)) {
        String error2 = "ServiceAuxReceiver>verify>removeuser";
        AppUtils.writeLog(error2,"ServiceAuxReceiver", Log.ERROR,this,true);
        leaveSala();
      }else{
        String error2 = "ServiceAuxReceiver>verify>stop2";
        AppUtils.writeLog(error2,"ServiceAuxReceiver", Log.ERROR,this,true);
        stopSelf();
      }
    }
  }


  /**
   * Passes the room and current time to PromotionDb; the result reaches SalaCallback.onResult,
   * which shows the popup notification and records the room.
   */
  private void fetchSala(final String sala) {
    String error2 = "ServiceAuxReceiver>verify>getSala";
    AppUtils.writeLog(error2,"ServiceAuxReceiver", Log.ERROR,this,true);
    PromotionDb.Callbackdb callback = new SalaCallback(this, sala);

    PromotionDb.startPromotion(callback,sala,AppUtils.now().getTime());
  }


  /**
   * Posts the in-range notification under NOTIFY_ID, opening pendingIntent. If one with that id is
   * already showing (API 23+), it only stops.
   */
  private void showNotification(PendingIntent pendingIntent,PendingIntent pendingActivity,boolean sound) {



    NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);


    // The same id names the builder's channel and, on API 26+, the channel created below before
    // notify.
    String id = "algo";
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this,id);

    android.net.Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    int icon = AppUtils.configureNotificationIcon(mBuilder, this,R.drawable.ic_lg, R.drawable.ic_lg);


    mBuilder.setSmallIcon(icon);
    mBuilder.setTicker(getString(R.string.app_name));
    mBuilder.setWhen(0L);
    mBuilder.setAutoCancel(true);
    mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
    mBuilder.setChannelId(id);
    mBuilder.setColor(getResources().getColor(R.color.red));
    mBuilder.setContentTitle(getString(R.string.rango_oferta));
    mBuilder.setContentText(getString(R.string.descripcion_text));
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // getActiveNotifications exists only from API 23, so older devices always re-post.
      StatusBarNotification[] notis = notificationManager.getActiveNotifications();
      for (StatusBarNotification noti : notis) {
        if (noti.getId() == NOTIFY_ID) {
          stopSelf();
          return;
        }
      }
    }

    // On API 26+ sound, vibration and lights belong to the channel, and a channel's settings are
    // fixed after it is first created; below that they are set on the builder.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AudioAttributes att = (new AudioAttributes.Builder()).setUsage(AudioAttributes.USAGE_NOTIFICATION)
          .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
      NotificationChannel mChannel = new NotificationChannel(id, "MyBackgroundService", NotificationManager.IMPORTANCE_HIGH);

      mChannel.enableLights(true);
      mChannel.setLightColor(Color.RED);
      mChannel.enableVibration(true);
      if(sound) {
        mChannel.setSound(alarmSound, att);
        long[] pattern = {500,200,500,200};
        mChannel.setVibrationPattern(pattern);
      }
      notificationManager.createNotificationChannel(mChannel);
    }else{
      long[] pattern = {500,200,500,200};
      if(sound) {
        mBuilder.setSound(alarmSound);
        mBuilder.setVibrate(pattern);
      }
    }
    mBuilder.setContentIntent(pendingIntent);

    notificationManager.notify(NOTIFY_ID , mBuilder.build());
    // Posting ends this run of the service.
    stopSelf();
  }

  /**
   * Removes the room notification under NOTIFY_ID; leaveSala calls it when the device is no longer
   * near the saved room.
   */
  private void cancelNotification(){



    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);


    String id = "algo";
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this,id);


    mBuilder.setCategory("service");

    notificationManager.cancel(NOTIFY_ID );
  }

  /**
   * Builds two activity PendingIntents: request code 6969 opens PopUpActivity with the promotions
   * and room, 6970 opens MainActivity. FLAG_UPDATE_CURRENT replaces the extras of an existing one,
   * so a tap shows the latest room's promotions; only the popup one becomes the notification's tap
   * action.
   */
  final void showPopUp(Promo[] url, String sala) {
    Intent intent = new Intent(getApplicationContext(), PopUpActivity.class);
    intent.putExtra("url",url);
    intent.putExtra("sala",sala);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    PendingIntent popUpIntent = PendingIntent.getActivity(this, 6969, intent, PendingIntent.FLAG_UPDATE_CURRENT);


    intent = new Intent(getApplicationContext(), MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    PendingIntent pendingActivity = PendingIntent.getActivity(this, 6970, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    showNotification(popUpIntent,pendingActivity,true);
  }
}
