/*
 * Static helpers for the UI layer: connectivity checks, notifications, dialogs, date formatting,
 * file logging, bitmap decoding and storage, link handling and share or mail intents. Notification
 * overloads each fill in defaults and pass down to showExpandableNotification, which builds the
 * notification and, on API 26 and above, registers its channel before posting. Dialog helpers
 * attach the listener classes of this package, which hand collected views back through the
 * dialogResponse callback. hasInternetAccess uses waitForProcess to poll a ping with a timeout,
 * and setLinkifiedText uses replaceUrlSpan to swap each link for a LinkClickSpan. The class has no
 * fields, so each call stands alone.
 */
package app.ui.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AppUtils {
    /**
     * Callback for setLinkifiedText: it receives the tapped view and the link's URL in place of
     * the default URL handling.
     */
    public interface OnClickLinkListener {
        void onLinkClick(View view, String uri);
    }

    /**
     * Callback used by showCustomDialog once the dialog is shown and on each button click;
     * uiElements maps each requested view id, written as a decimal string, to its view.
     */
    public interface dialogResponse {
        void onDialogResponse(View view, HashMap<String, View> uiElements, Dialog dialog);
    }

    /**
     * Reads the legacy per-type NetworkInfo for mobile and wifi only, so any other transport, such
     * as ethernet, yields 0.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        int result = 0; // Returns connection type. 0: none; 1: mobile data; 2: wifi
        NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Mobile data is checked first, so it wins when both mobile and wifi are up. Connecting
        // counts as connected.
        // A device without a mobile or wifi radio has no info for it.
        if (mobile != null && (mobile.getState() == NetworkInfo.State.CONNECTED || mobile.getState() == NetworkInfo.State.CONNECTING)) {
            return 1;
        } else if (wifi != null && (wifi.getState() == NetworkInfo.State.CONNECTED || wifi.getState() == NetworkInfo.State.CONNECTING)) {
            return 2;
        }
        return result;
    }

    /**
     * Plays the default notification sound once, at a volume scaled from the notification stream's
     * current level; every failure is caught and printed, so the caller never gets an exception.
     */
    public static void playNotificationSound(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            MediaPlayer mp = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // Despite its name, this holds the notification stream's current volume, not its
            // maximum.
            int maxVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

            // MediaPlayer volume is a 0.0 to 1.0 scalar; dividing by 7 maps a stream level of 7 to
            // 1.0 and a level of 3 to about 0.43.
            float leftVolume = maxVolume / 7f;
            try {
                float rightVolume = maxVolume / 7f;
                try {
                    // If MediaPlayer.create returned null, this throws NullPointerException, which
                    // the catch below prints, so no sound plays.
                    mp.setVolume(leftVolume, rightVolume);
                    // The player is released once the sound has played.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * First overload in the notification chain: it always auto-cancels and passes alphaId and
     * colorId on unchanged.
     */
    public static void showNotification(String headerText, String titleText, PendingIntent intent, int alphaId, int colorId, Context context, Uri soundUri, long[] vibratePatern, int notificationId) {
        showNotificationWithColor(headerText, titleText, intent, alphaId, colorId, soundUri, vibratePatern, true, notificationId, context);
    }

    public static void showNotificationWithColor(String headerText, String titleText, PendingIntent intent, int alphaId, int colorId, Uri soundUri, long[] vibratePatern, Boolean autoCancel, int notificationId, Context context) {
        // Supplies colorPrimaryDark as the accent colour.
        showColoredNotification(headerText, titleText, intent, alphaId, colorId, context.getResources().getColor(R.color.colorPrimaryDark), soundUri, vibratePatern, autoCancel, notificationId, context);
    }

    public static void showColoredNotification(String headerText, String titleText, PendingIntent intent, int alphaId, int colorId, int color, Uri soundUri, long[] vibratePatern, Boolean autoCancel, int notificationId, Context context) {
        // Turns off the BigTextStyle branch. By position, alphaId fills the icon parameter of
        // showExpandableNotification and colorId fills its alphaId parameter.
        showExpandableNotification(headerText, titleText, intent, alphaId, colorId, color, soundUri, vibratePatern, autoCancel, false, notificationId, context);
    }

    /**
     * Builds and posts notification notificationId. icon is the large icon, and the small icon
     * below API 21; alphaId is the small icon from API 21. Posting again with an id that is
     * already shown replaces that notification.
     */
    public static void showExpandableNotification(String headerText, String titleText, PendingIntent intent, int icon, int alphaId, int color, Uri soundUri, long[] vibratePatern, Boolean autoCancel, boolean useCompression, int notificationId, Context context) {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Every notification from this method shares one channel id, so they all share the
        // channel's settings.
        String CHANNEL_ID = "channel-01";
        String name = "ChannelName";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        // configureNotificationIcon may set its own colour and large icon; the setLargeIcon and
        // setColor calls below run later and replace both.
        int notificationIcon = configureNotificationIcon(builder, context, icon, alphaId);
        builder.setSmallIcon(notificationIcon);
        builder.setTicker(context.getString(R.string.app_name));
        builder.setWhen(0L);
        builder.setContentTitle(headerText);
        if (useCompression) {
            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
            textStyle.setBigContentTitle(titleText);
            // Titles over 40 characters are cut to their first 39 in the expanded text: a
            // 50-character title shows 39 and one of exactly 40 shows all 40. The collapsed
            // content text keeps the full title.
            if(titleText != null && titleText.length() > 40) {
                textStyle.bigText(titleText.substring(0, 39));
            } else if(titleText != null) {
                textStyle.bigText(titleText);
            }

            builder.setStyle(textStyle);
            builder.setContentText(titleText);
        } else {
            builder.setContentText(titleText);
        }
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
        builder.setAutoCancel(autoCancel);
        builder.setSound(soundUri);
        builder.setVibrate(vibratePatern);
        builder.setContentIntent(intent);
        builder.setColor(color);
        // PRIORITY_MAX governs heads-up display only below API 26; from API 26 the channel's
        // IMPORTANCE_HIGH takes that role.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setChannelId(CHANNEL_ID);

        // Notification Channels are required for API 26 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            // Create a NotificationChannel
            int importance = NotificationManager.IMPORTANCE_HIGH;
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();

            // The channel is built on every call. Once a channel exists on the device, Android
            // keeps its sound and vibration settings, so later changes to soundUri or the pattern
            // do not alter it.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setSound(soundUri, audioAttributes);
            // From API 26 this fixed channel pattern, not vibratePatern, decides how the device
            // vibrates.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(mChannel);
        }
        manager.notify(notificationId, builder.build());
    }


    /**
     * Checks reachability by running an external ping command and waiting up to 10 seconds for it
     * to exit. Success only means the process exited in time; its exit value is not inspected. It
     * blocks the calling thread for up to the whole timeout, so it belongs off the main thread.
     */
    public static boolean hasInternetAccess()
    {
        boolean success = false;

        Runtime runtime = Runtime.getRuntime();
        try
        {
            // The command is a setting, so a run can point the check at a host it can reach.
            Process waitForPing = runtime.exec(System.getProperty("chatinsite.ping", "/system/bin/ping -c 1 8.8.8.8"));
            success = waitForProcess(10, TimeUnit.SECONDS, waitForPing);
            if ( !success )
            {
                // A ping still running after the timeout is killed so the process does not linger.
                waitForPing.destroy();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        return success;
    }


    /**
     * Parses HTML into styled text. Flag 0 is the legacy mode; below API 24 the single-argument
     * overload is used because the flags variant does not exist there.
     */
    public static CharSequence toHtmlText(String text) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(text, 0);
        }
        return Html.fromHtml(text);
    }

    /**
     * Returns the same calendar day at midnight in the default time zone by formatting to
     * dd/MM/yyyy and parsing back: 14:35 on a given day becomes 00:00 that day. A null date makes
     * format throw, and the catch then returns the null unchanged.
     */
    public static Date stripTime(Date dateTime) {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            String dateInString = dateFormat.format(dateTime);
            dateTime = dateFormat.parse(dateInString);
        } catch (Exception ex) {
            // keep the original date when it cannot be formatted or parsed
        }
        return dateTime;
    }

    /**
     * Formats the present moment with a new SimpleDateFormat in the default locale and time zone;
     * an invalid pattern throws IllegalArgumentException.
     */
    public static String formatCurrentTime(String format) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(c.getTime());
    }

    /**
     * Returns defaultDate when either date or format is null, and otherwise the date formatted
     * with that pattern.
     */
    public static String formatDate(Date date, String format, String defaultDate) {
        if (date != null && format != null) {
            return new SimpleDateFormat(format).format(date);
        }
        return defaultDate;
    }

    public static Date now(){
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }

    public static Date dateFromMillis(long millis){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return cal.getTime();
    }

    /**
     * Appends one line to a log file on external storage and mirrors it to logcat, but only when
     * implemented is true. Every failure, including a missing storage permission, is swallowed, so
     * logging never throws.
     */
    public static void writeLog(String logText, String sender, int type, Context context, boolean implemented){
        if(!implemented) return;
        try{
            // Types not listed here skip logcat but are still written to the file.
            switch(type){
                case Log.INFO:
                    Log.i("SecurityCar: " + sender, logText);
                    break;
                case Log.WARN:
                    Log.w("SecurityCar: " + sender, logText);
                    break;
                case Log.DEBUG:
                    Log.d("SecurityCar: " + sender, logText);
                    break;
                case Log.VERBOSE:
                    Log.v("SecurityCar: " + sender, logText);
                    break;
                case Log.ASSERT:
                    Log.v("SecurityCar: " + sender, logText);
                    break;
                case Log.ERROR:
                    Log.e("SecurityCar: " + sender, logText);
                    break;
            }
            String dateTime = formatCurrentTime("dd/MM/yyyy HH:mm:ss");

            // Date.getDay gives the day of the week, 0 for Sunday to 6 for Saturday, so entries go
            // to one of seven files, such as 2log.data on a Tuesday, and each file keeps growing
            // across weeks.
            String date = String.valueOf(now().getDay());
            // The folder is the package name with a leading dot, under the external storage root.
            File logFolder = new File(
                    Environment.getExternalStorageDirectory(),
                    "/." + context.getPackageName());
            if (!logFolder.exists()) {
                logFolder.mkdirs();
            }
            // Each line holds the sender, the timestamp, a colon and the text, followed by a
            // newline.
            logText = sender + " " + dateTime + ": " + logText;
            File myFile = new File(Environment.getExternalStorageDirectory() + "/." + context.getPackageName(),  date+"log.data");
            // Append mode keeps the earlier entries of the same weekday file.
            FileOutputStream fOut = new FileOutputStream(myFile, true);
            fOut.write(logText.getBytes());
            fOut.write("\n".getBytes());
            fOut.close();
        }
        catch (Exception e){
        }
    }

    public static void logMessage(String logText, String sender, int type, Context context){
        // Passing false makes writeLog return before doing anything, so calls through here produce
        // no output.
        writeLog(logText, sender, type, context, false);
    }

    public static void logDisabled(String logText, String sender, int type){
        return ;
    }

    /**
     * Polls the process until it exits or the timeout passes, returning true as soon as exitValue
     * succeeds and false after the timeout. The do-while checks at least once, so a timeout of 0
     * still reports a process that has already exited.
     */
    public static boolean waitForProcess(long timeout, TimeUnit unit, Process process) throws InterruptedException
    {
        long startTime = System.nanoTime();
        long rem = unit.toNanos(timeout);

        do
        {
            try
            {
                // exitValue throws IllegalThreadStateException while the process is still running.
                process.exitValue();
                return true;
            }
            catch(IllegalThreadStateException ex)
            {
                if( rem > 0 ) {
                    // Sleeps the smaller of the remaining time plus 1 ms and 100 ms: with 10 s
                    // left it sleeps 100 ms, and with 30 ms left it sleeps 31 ms. An interrupt
                    // here propagates as InterruptedException.
                    Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(rem) + 1, 100));
                }
            }
            // Remaining time is recomputed from the start time, so oversleeping does not pile up.
            rem = unit.toNanos(timeout) - (System.nanoTime() - startTime);
        } while( rem > 0 );
        return false;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId2(Context context) {
        String deviceId = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            deviceId = "";
        }
        return deviceId;
    }


    /**
     * Shows a dialog built from layout viewId. weighedViewIds and elementWeights are parallel
     * arrays: the view at index n gets elementWeights[n] as its text, so elementWeights must be at
     * least as long. Every id in buttonIds must name a Button in the layout. The views in
     * weighedElementIds are handed back, keyed by decimal id, to onDialogReady after showing and
     * to onClickResponse on each button click.
     */
    public static void showCustomDialog(Context context, int viewId, int[] buttonIds, int[] weighedElementIds, int[] weighedViewIds, String[] elementWeights, Boolean isCancelable, dialogResponse onClickResponse, boolean dismissOnClick, dialogResponse onDialogReady) {
        Dialog dialog = new Dialog(context);
        View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(viewId, null);
        // The title bar is removed. It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(isCancelable);
        // A transparent window background lets the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        dialog.setContentView(dialogView);
        // Width is 90% of the screen: 1080 px gives 972. The height wraps the content.
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);

        int counter = 0;
        for (int id : weighedViewIds) {
            // Views that are not TextViews, and ids not found in the layout, are skipped, but
            // counter still advances so each text stays paired with its view.
            if (dialogView.findViewById(id) instanceof EditText) {
                ((EditText) dialogView.findViewById(id)).setText(elementWeights[counter]);
            } else if (dialogView.findViewById(id) instanceof TextView) {
                ((TextView) dialogView.findViewById(id)).setText(elementWeights[counter]);
            }
            counter++;
        }
        // Each button gets its own listener, all sharing the same dialog, root view and callback.
        for (int id2 : buttonIds) {
            ((Button) dialogView.findViewById(id2)).setOnClickListener(new DialogButtonClickListener(weighedElementIds, dialogView, dismissOnClick, dialog, onClickResponse));
        }

        dialog.show();

        // onDialogReady is optional and runs after show, so it can adjust the views of a visible
        // dialog.
        if (onDialogReady != null) {
            HashMap<String, View> details = new HashMap<>();
            for (int cid : weighedElementIds) {
                details.put(String.valueOf(cid), dialogView.findViewById(cid));
            }
            onDialogReady.onDialogResponse(dialogView, details, dialog);
        }
    }

    /**
     * Shows an alert with one positive button, or nothing at all when the message is empty; a null
     * message throws. Without a listener, the button just dismisses the dialog.
     */
    public static void showAlertDialog(Context context, int icon, String title, String messag, String positiveCaption, DialogInterface.OnClickListener buttonClickListener) {
        if (messag.length() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setMessage(messag);
            DialogInterface.OnClickListener onClickListener = buttonClickListener;
            if (buttonClickListener == null) {
                onClickListener = new PositiveDismissClickListener();
            }
            builder.setPositiveButton(positiveCaption, onClickListener);
            // The dialog is not cancelable, so back presses and outside taps do not close it; only
            // the button does.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.setOnDismissListener(new DialogDismissListener());
            dialog.show();
        }
    }

    /**
     * Loads a drawable with no theme on API 21 and above, and with the older single-argument call
     * below that.
     */
    public static Drawable getDrawableCompat(int resourceId, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(resourceId, null);
        }
        return context.getResources().getDrawable(resourceId);
    }

    /**
     * Works like showAlertDialog, with a fixed warning icon and the warning listener classes.
     */
    public static void showWarningDialog(Context context, String title, String message, String positiveCaption, DialogInterface.OnClickListener buttonClickListener) {
        if (message.length() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setIcon(R.drawable.ic_warning_white_36dp);
            builder.setMessage(message);
            builder.setPositiveButton(positiveCaption, buttonClickListener == null ? new WarningDismissClickListener() : buttonClickListener);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.setOnDismissListener(new WarningDismissListener());
            dialog.show();
        }
    }

    /**
     * Converts dp to pixels by scaling with densityDpi over the 160 dpi baseline: 16 dp at 480 dpi
     * gives 16 × 3 = 48 px.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Renders HTML into textView and sends every link tap to onClickLinkListener instead of the
     * default URL handling.
     */
    public static void setLinkifiedText(TextView textView, String htmlText, OnClickLinkListener onClickLinkListener) {
        CharSequence sequence = toHtmlText(htmlText);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // getSpans returns an array snapshot, so replacing spans inside the loop does not disturb
        // the iteration.
        for (URLSpan urlSpan : strBuilder.getSpans(0, sequence.length(), URLSpan.class)) {
            replaceUrlSpan(strBuilder, urlSpan, onClickLinkListener);
        }
        textView.setText(strBuilder);
        // LinkMovementMethod is needed for clickable spans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Puts a LinkClickSpan over exactly the same range with the same flags, then removes the
     * original so that only the custom handler reacts.
     */
    private static void replaceUrlSpan(SpannableStringBuilder strBuilder, URLSpan urlSpan, OnClickLinkListener onClickLinkListener) {
        int start = strBuilder.getSpanStart(urlSpan);
        int end = strBuilder.getSpanEnd(urlSpan);
        int flags = strBuilder.getSpanFlags(urlSpan);
        strBuilder.setSpan(new LinkClickSpan(onClickLinkListener, urlSpan), start, end, flags);
        strBuilder.removeSpan(urlSpan);
    }

    /**
     * Sends text, a file or both to the single app fixed by setPackage, optionally addressed to
     * phoneNumber. When both text and a file are given, the MIME type ends up as image/png because
     * the file branch runs last. A missing app is reported with a toast instead of an exception.
     */
    public static void shareToWhatsApp(File fileUri, String content, Context context, String phoneNumber) {
        // ACTION_MAIN is replaced by ACTION_SEND on the next line.
        Intent shareIntent = new Intent(Intent.ACTION_MAIN);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setPackage("com.whatsapp");
        if (content != null) {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        }
        if (fileUri != null) {
            shareIntent.setType("image/png");
            // The authority is packageName plus ".provider", which must match a declared
            // FileProvider. The flag grants the receiver read access to the URI.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", fileUri));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (phoneNumber != null) {
            shareIntent.putExtra("jid", phoneNumber + "@s.whatsapp.net");
        }
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Whatsapp no esta instalado.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes an image file scaled down towards the requested size: a first pass reads only the
     * dimensions, the sample size is chosen from them, and a second pass decodes the pixels.
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromPath(String path, int requestedWidth, int requestedHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, requestedWidth, requestedHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Picks the smaller of the rounded height and width ratios: 4000×3000 requested at 1000×1000
     * gives ratios 3 and 4, hence 3. Images already within bounds keep 1. The decoder rounds
     * sample sizes that are not powers of two down, so 3 acts as 2.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > requestedHeight || width > requestedWidth) {
            final int heightRatio = Math.round((float) height / (float) requestedHeight);
            final int widthRatio = Math.round((float) width / (float) requestedWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Builds a string of length characters drawn uniformly from 36 symbols, the digits and
     * lowercase letters. A length of 0 gives an empty string, and a negative length throws.
     */
    public static String randomString(int length) {
        Random generator = new Random();
        StringBuilder randomStringBuilder = new StringBuilder(length);
        int i;
        String tempChar = "0123456789qwertyuiopasdfghjklzxcvbnm";

        for (i = 0; i < length; i++)
            randomStringBuilder.append(tempChar.charAt(generator.nextInt(tempChar.length())));

        return(randomStringBuilder.toString());
    }

    /**
     * Returns a value from min to max, both inclusive: min 1 and max 6 gives nextInt(6) + 1, which
     * is 1 to 6. max must not be below min, or the bound is not positive and nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInt(int min, int max) {
        Random generator = new Random();
        return generator.nextInt((max - min) + 1) + min;
    }

    /**
     * Opens a mail composer addressed to mailto through a mailto: URI, with the given subject and
     * body. NEW_TASK lets it start from a context that is not an activity; if no app handles the
     * intent, ActivityNotFoundException reaches the caller.
     */
    public static void sendEmail(Context context, String type, String subject, String extraText, String mailto){
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);


        emailIntent.setType(type);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, extraText);

        String uriText = "mailto:" + mailto;
        emailIntent.setData(Uri.parse(uriText));
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(emailIntent);
    }

    public static Bitmap createThumbnail(Bitmap original){
        // Scales and center-crops the bitmap to 64×64.
        return ThumbnailUtils.extractThumbnail(original, 64, 64);
    }

    /**
     * Writes the bitmap as PNG into the app-private imageDir under imageName, replacing any file
     * of that name, and returns its absolute path, or null if writing fails. PNG is lossless, so
     * the quality argument 100 has no effect.
     */
    public static String saveBitmap(Bitmap bitmap, String imageName, Context context){
        String result;
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        // path to /data/data/yourapp/appData/imageDir
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, imageName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            result = mypath.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            // The stream is closed on every path; a failure to close is printed without changing
            // the result.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads back a bitmap saved by saveBitmap under the same imageName; returns null if the file
     * is missing or cannot be decoded.
     */
    public static Bitmap loadBitmap(String imageName, Context context){
        Bitmap bitmap = null;
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        // path to /data/data/yourapp/appData/imageDir
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, imageName);
        try (FileInputStream in = new FileInputStream(mypath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Decodes the given file; returns null when it cannot be opened or decoded.
     */
    public static Bitmap loadBitmapFromFile(File imageFile, Context context) {
        Bitmap bitmap = null;
        try (FileInputStream in = new FileInputStream(imageFile)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e){
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Bolds the first case-insensitive occurrence of each non-blank key in text: "Hello World"
     * with key "world" bolds indices 6 to 11. Later occurrences are not marked, empty or
     * whitespace-only keys are skipped, and a null key throws.
     */
    public static SpannableStringBuilder highlightMatches(String text, String... key){
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        for(String word : key){
            if(word.length() > 0 && !word.trim().equals("")) {
                String tempText = text.toLowerCase();
                word = word.toLowerCase();
                int i = tempText.indexOf(word);
                int j = word.length();
                j += i; // end index of the first match
                // i is -1 when the key is absent, which skips the span.
                if (i >= 0 && j >= 0) {
                    if (j >= tempText.length()) // Check, we can have "j" greater than amount of characters
                        j = tempText.length();  // if Found word in the end of string
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    sb.setSpan(boldSpan, i, j, 0);
                }
            }
        }
        return sb;
    }

    /**
     * Returns the small-icon resource to use: alphaId from API 21, where it also sets a colour and
     * actualIcon as the large icon, or actualIcon on older versions.
     */
    public static int configureNotificationIcon(NotificationCompat.Builder notificationBuilder, Context context, int actualIcon, int alphaId){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(32768);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), actualIcon));
            return  alphaId;

        } else {
            return actualIcon;
        }

    }
}
