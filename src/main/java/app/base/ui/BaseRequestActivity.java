package app.base.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.common.core.res.StringResourceIds;
import app.network.request.RequestContext;
import app.network.request.RequestHandler;

import java.util.HashMap;

/**
 * Base for screens that send requests: the handler runs off the main thread and its outcome comes
 * back on the main thread.
 */
public abstract class BaseRequestActivity extends AppCompatActivity {

    public void sendRequest(RequestHandler handler, RequestContext requestContext, HashMap<String, String> params, int requestId) {
        requestContext.onRequestStart(params, requestId);
        new Thread(new RequestRunner(this, handler, requestContext, params, requestId)).start();
    }

    /**
     * Shows the error in a dialog: its message, or the exception itself when it has none.
     */
    public void handleError(Exception exception, int code) {
        new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.label_error)
                .setMessage(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception))
                .setPositiveButton(StringResourceIds.label_ok, null)
                .show();
    }
}
