package app.data.provider;

import app.network.factory.impl.RemoteHandlerFactory;
import app.network.request.RequestHandler;

/**
 * The request handler the app's modules fetch with.
 */
public final class NetworkProvider {

    private NetworkProvider() {
    }

    public static RequestHandler provide() {
        return new RemoteHandlerFactory().createHandler();
    }
}
