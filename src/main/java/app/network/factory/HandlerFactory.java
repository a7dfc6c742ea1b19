/*
 * Abstract factory whose subclasses choose which RequestHandler implementation callers receive.
 */
package app.network.factory;

import app.network.request.RequestHandler;

public abstract class HandlerFactory {

    public abstract RequestHandler createHandler();

}
