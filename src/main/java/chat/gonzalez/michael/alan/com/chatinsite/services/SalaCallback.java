/*
 * Finishes ServiceAuxReceiver's room entry once PromotionDb returns promotions for the room: it
 * hands them to showPopUp as an array, then stores the room under both "last" and "sala" in prefs
 * and in UserDb for the service's userId. Saving "sala" is what makes the next service run skip
 * this same room.
 */
package chat.gonzalez.michael.alan.com.chatinsite.services;

import android.util.Log;

import chat.gonzalez.michael.alan.com.chatinsite.database.PromotionDb;
import chat.gonzalez.michael.alan.com.chatinsite.database.UserDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;

import app.prefs.Prefs;
import app.ui.helper.AppUtils;

import java.util.List;

class SalaCallback implements PromotionDb.Callbackdb {

  final ServiceAuxReceiver service;
  final String sala;


  SalaCallback(ServiceAuxReceiver service, String sala) {
    this.service = service;
    this.sala = sala;
  }

  @Override
  public void onResult(Object data) {
    List<Promo> promos = (List<Promo>) data;

    String error2 = "ServiceAuxReceiver>verify>getSala>changedb"+String.valueOf(promos != null ? promos.size() : 0);
    AppUtils.writeLog(error2,"ServiceAuxReceiver", Log.ERROR,service,true);
    Promo[] url;
    // A null or empty result still notifies, with a zero-length array.
    if (promos != null && promos.size() >= 1) {
      url = promos.toArray(new Promo[promos.size()]);
    } else {
      url = new Promo[0];
    }
    service.showPopUp(url, sala);

    Prefs.putString(service,"last",sala);
    Prefs.putString(service,"sala",sala);
    UserDb.setUserRoom(service.userId,sala);
  }

  @Override
  public void setLoading(boolean show) {
    String error2 = "ServiceAuxReceiver>verify>getSala>showIndicator"+String.valueOf(show);
    AppUtils.writeLog(error2,"ServiceAuxReceiver", Log.ERROR,service,true);
  }
}
