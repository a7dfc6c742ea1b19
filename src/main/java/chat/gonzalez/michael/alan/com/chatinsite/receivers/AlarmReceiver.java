/*
 * Keeps a five-minute cycle running: each broadcast received cancels the pending alarm, sets a new
 * one 300 seconds ahead and starts ServiceAuxReceiver with a "from" extra. scheduleAlarm and
 * cancelAlarm build identical PendingIntents (same component, request code 0), which is what lets
 * the cancel match the alarm the schedule set.
 */
package chat.gonzalez.michael.alan.com.chatinsite.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import chat.gonzalez.michael.alan.com.chatinsite.services.ServiceAuxReceiver;

import app.ui.helper.AppUtils;

public class AlarmReceiver extends BroadcastReceiver {

  public static void scheduleAlarm(Context ctxt, AlarmManager mgr, int delaySeconds) {
    Intent i = new Intent(ctxt, AlarmReceiver.class);
    PendingIntent pi = PendingIntent.getBroadcast(ctxt, 0, i, 0);
    // setExact needs API 19; with ELAPSED_REALTIME_WAKEUP a delay of 300 fires at
    // elapsedRealtime() + 300000 ms and wakes the device.
    if (Build.VERSION.SDK_INT >= 19) {
      mgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
          SystemClock.elapsedRealtime()+delaySeconds*1000, pi);
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    cancelAlarm(context,(AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    scheduleAlarm(context,(AlarmManager) context.getSystemService(Context.ALARM_SERVICE),300);

    Intent auxService = new Intent(context, ServiceAuxReceiver.class);
    auxService.putExtra("from","WiFiScanReceiver");
    AppUtils.writeLog("AlarmReceiver","AlarmReceiver", Log.ERROR,context,true);
    // From API 26 a service started from the background must go through startForegroundService;
    // ServiceAuxReceiver.onCreate then calls startForeground.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.startForegroundService(auxService);
    } else {
      context.startService(auxService);
    }
  }
  public static void cancelAlarm(Context ctxt, AlarmManager mgr) {
    Intent i = new Intent(ctxt, AlarmReceiver.class);
    PendingIntent pi = PendingIntent.getBroadcast(ctxt, 0, i, 0);

    mgr.cancel(pi);
  }
}
