/*
 * Hands out a new RemoteRequestHandler, the Volley-based handler, on every createHandler call,
 * despite the class name.
 */
package app.network.factory.impl;

import app.network.factory.HandlerFactory;
import app.network.handler.RemoteRequestHandler;
import app.network.request.RequestHandler;

public class NativeHandlerFactory extends HandlerFactory {

    @Override
    public RequestHandler createHandler() {
        return new RemoteRequestHandler();
    }
}
