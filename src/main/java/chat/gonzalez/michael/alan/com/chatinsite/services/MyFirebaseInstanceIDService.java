/*
 * Writes each refreshed Firebase instance ID token to rootchat/production/usuarios/<id>/token in
 * the Realtime Database. Nothing is written until a user id is stored in prefs under "userid"; the
 * node is keyed by the device id, or by that stored user id when the device id is empty.
 */
package chat.gonzalez.michael.alan.com.chatinsite.services;

import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import app.prefs.Prefs;
import app.ui.helper.AppUtils;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

  @Override
  public void onTokenRefresh() {
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    Log.d("MyFirebaseInstanceIDSer", "Refreshed tk" + refreshedToken);
    sendTokenToServer(refreshedToken);
  }

  private void sendTokenToServer(String token){

    DatabaseReference database = FirebaseDatabase.getInstance().getReference("");
    String userEmail = Prefs.getString2(this,"userid","");
    // A token refreshed while no user id is stored is not saved by this class.
    if(userEmail == null || userEmail.equals("")){
      return;
    }
    String id = AppUtils.getDeviceId2(this);
    if("".equals(id)){
      id = userEmail;
    }

    database.child("rootchat/production").child("usuarios").child(id).child("token").setValue(token);

  }
}
