/*
 * Sample activity that sends a one-parameter request through a handler from a HandlerFactory and
 * shows the email of the returned user. onCreate picks the factory by a fixed type string and gets
 * a RequestHandler. It passes that handler, this activity as context, the params and id 1234 to
 * sendRequest from BaseRequestActivity, and onRequestResult matches the same id.
 */
package com.valratro.michael.gonzalez.managermodule.test.owner.activitys;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import app.base.ui.BaseRequestActivity;
import app.module.res.ModuleIds;
import app.module.res.ModuleLayouts;
import app.network.factory.HandlerFactory;
import app.network.factory.impl.NativeHandlerFactory;
import app.network.factory.impl.RemoteHandlerFactory;
import app.network.model.UserInfo;
import app.network.request.RequestContext;
import app.network.request.RequestHandler;

import java.util.HashMap;

public class SampleRequestActivity extends BaseRequestActivity implements RequestContext {
    
    private HandlerFactory requestClient;

    @Override
    public void onRequestResult(Object result, int requestId) {

        // Results for other ids are ignored. The result is cast to UserInfo, so an object of
        // another type would throw ClassCastException.
        if (1234 == requestId) {

            UserInfo userInfo = (UserInfo) result;
            Log.e("SampleRequestActivity",userInfo.getEmail());
            Log.e("SampleRequestActivity",String.valueOf(userInfo.getId()));

            ((TextView) findViewById(ModuleIds.tv_test)).setText(userInfo.getEmail());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ModuleLayouts.activity_sample_request);


        // The type is fixed to "WEB", so NativeHandlerFactory is chosen. A value matching neither
        // case would leave requestClient null, and createHandler would throw NullPointerException.
        String requestType = "WEB";
        switch (requestType) {
            case "VOLLEY":
                requestClient = new RemoteHandlerFactory();
                break;
            case "WEB":
                requestClient = new NativeHandlerFactory();
                break;
        }

        // Get the handler
        RequestHandler requestHandler = requestClient
                .createHandler();

        // Build the request parameters
        HashMap<String, String> params = new HashMap<String, String>();
        // The single parameter "algo" is sent with the value "2".
        params.put("algo", "2");

        // Send the request
        sendRequest(requestHandler, this,
                params, 1234);
    }

    /**
     * The request start gets no handling.
     */
    @Override
    public void onRequestStart(Object initData, int requestId) {

    }

}
