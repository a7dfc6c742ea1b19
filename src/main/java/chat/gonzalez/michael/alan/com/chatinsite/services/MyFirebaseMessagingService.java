/*
 * Turns each incoming FCM message into a local notification. The body and title come from the
 * notification payload when it has a body, else from the data map's "message" and "title", else
 * from the whole data map as text. A JSON body is reduced to its "msg" field and shown as a
 * general notification; a non-JSON message whose title starts with "[chat]" becomes a chat
 * notification that opens SplashActivity with routing extras for ChatActivity; everything else
 * becomes an expandable notification under id 421.
 */
package chat.gonzalez.michael.alan.com.chatinsite.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.util.Log;

import chat.gonzalez.michael.alan.com.chatinsite.ChatActivity;

import com.valratro.michael.base.view.SplashActivity;
import com.chatinsite.qro.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.prefs.Prefs;
import app.ui.helper.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    String from = remoteMessage.getFrom();
    Log.d("MyFirebaseMessagingServ", "From: " + from);
    RemoteMessage.Notification notification = remoteMessage.getNotification();
    String title = null;
    String messageBody = "";
    if (notification != null && remoteMessage.getNotification().getBody() != null) {

      Log.d("MyFirebaseMessagingServ", "Notification Message Body: " + remoteMessage.getNotification().getBody());
      messageBody = remoteMessage.getNotification().getBody();
      title = remoteMessage.getNotification().getTitle();
    } else if (remoteMessage.getData() !=null) {
      Log.d("MyFirebaseMessagingServ", "Notification Message Body: " + remoteMessage.getData().toString());

      if (remoteMessage.getData().get("message") != null) {
        messageBody = remoteMessage.getData().get("message");
        title = remoteMessage.getData().get("title");
      } else if(remoteMessage.getData() != null){
        messageBody = remoteMessage.getData().toString();
      }
    }
    // For example {"msg":"Hola"} becomes "Hola"; invalid JSON or an empty msg keeps the raw text.
    // JSON bodies never reach the chat branch.
    if (messageBody.startsWith("{")) {
      try {
        JSONObject ocb = new JSONObject(messageBody);
        String msg = ocb.optString("msg", "");
        if (!"".equals(msg)) {
          messageBody = msg;
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }else{
      if(title != null && title.startsWith("[chat]") ){
        // While ChatActivity reports itself in the foreground, chat messages produce no
        // notification.
        if (ChatActivity.isForeground) {
          return;
        }
        title = title.replace("[chat]","");
        // Public rooms share id 422 and private chats 432, so a newer message of the same kind
        // replaces the one shown.
        int notifyId = 422;

        String from2 = "";

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Trace: title "[chat]nuevo privado de @sala1:" becomes "nuevo privado de @sala1:",
        // split("@")[1] is "sala1:" and dropping the last character gives "sala1"; without "
        // privado " the room is PUBLICO, and without "@" no extras are added.
        if(title.split("@").length >1){
          from2 = "PUBLICO";
          if(title.contains(" privado ")){
            from2 = title.split("@")[1];
            from2 = from2.substring(0,from2.length()-1);
            notifyId = 432;
          }
          intent.putExtra("from",from2);
          intent.putExtra("ToActivity","chat.gonzalez.michael.alan.com.chatinsite.ChatActivity");
          // Flags the room as having an unread message under key "message_" plus the room, e.g.
          // "message_PUBLICO".
          Prefs.putString(this,"message_"+from2,"1");
        }
        // The notification id is the request code, so each room keeps its own PendingIntent and
        // FLAG_UPDATE_CURRENT refreshes only that one's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        android.net.Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        long[] pattern = {500,200,500};
        if(title == null){
          title = getString(R.string.ofertas_push);
        }
        AppUtils.showNotification(title,messageBody,pendingIntent,R.drawable.ic_lg,R.drawable.ic_lg,getApplicationContext(),alarmSound,pattern,notifyId);

        return;
      }
    }
    // The body UPDATE_PUSH is a signal, replaced by the localized update title and text.
    if ("UPDATE_PUSH".equals(messageBody)) {
      title = getString(R.string.ofertas_push_title);
      messageBody = getString(R.string.ofertas_push_update);
    }


    Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
    intent.setAction(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 421 /* Request code */, intent,
        0);
    android.net.Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    long[] pattern = {500,200,500};
    if(title == null){
      title = getString(R.string.ofertas_push);
    }
    // Fixed id 421 means each general notification replaces the previous one.
    AppUtils.showExpandableNotification(title,messageBody,pendingIntent,R.drawable.ic_lg,R.drawable.ic_lg,getResources().getColor(R.color.red),alarmSound,pattern,true,true,421,this);
  }

}
