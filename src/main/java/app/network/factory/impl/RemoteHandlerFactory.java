/*
 * Hands out a new NativeHttpHandler, which fetches over HttpURLConnection, on every createHandler
 * call, despite the class name.
 */
package app.network.factory.impl;

import app.network.factory.HandlerFactory;
import app.network.handler.NativeHttpHandler;
import app.network.request.RequestHandler;

public class RemoteHandlerFactory extends HandlerFactory {

    @Override
    public RequestHandler createHandler() {
        return new NativeHttpHandler();
    }
}
