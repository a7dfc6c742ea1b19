/*
 * Restarts the alarm cycle on any broadcast it receives by sending an explicit broadcast to
 * AlarmReceiver, whose onReceive reschedules itself and starts ServiceAuxReceiver.
 */
package chat.gonzalez.michael.alan.com.chatinsite.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ReceiverOnBoot extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Trigger the alarm receiver, which starts the service
		Log.i("Receiver0nBoot", "Inicio el Service desde receiver");
		context.sendBroadcast(new Intent(context, AlarmReceiver.class));
	}

}
