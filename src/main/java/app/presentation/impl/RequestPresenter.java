package app.presentation.impl;

import android.os.Handler;
import android.os.Looper;

import app.data.repository.Repository;
import app.network.request.RequestHandler;
import app.presentation.contract.RequestContract;

/**
 * Shows on the view what the repository holds, on the main thread.
 */
public class RequestPresenter {
    private final Repository repository;
    private final RequestContract.View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The network handler is the one the use case fetches with; showing needs only the repository.
     */
    public RequestPresenter(RequestHandler network, Repository repository, RequestContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    public void showLoading() {
        mainHandler.post(view::showLoading);
    }

    /**
     * Shows the email of the user in the repository.
     */
    public void showUser() {
        mainHandler.post(() -> view.showText(repository.getUser().getEmail()));
    }
}
