package app.usecase.impl;

import app.data.repository.Repository;
import app.network.model.UserInfo;
import app.network.request.RequestContext;
import app.network.request.RequestHandler;
import app.network.response.ResponseHandlers.HandlerResponseCallback;
import app.presentation.impl.RequestPresenter;
import app.usecase.UseCase;

import java.util.HashMap;

/**
 * Fetches demo user 2 off the main thread, keeps it in the repositories and has the presenter show
 * it.
 */
public class RequestUseCase implements UseCase, HandlerResponseCallback, Runnable {
    private final RequestHandler network;
    private final Repository providedRepository;
    private final RequestPresenter presenter;
    private final Repository repository;

    public RequestUseCase(RequestHandler network, Repository providedRepository, RequestPresenter presenter, Repository repository) {
        this.network = network;
        this.providedRepository = providedRepository;
        this.presenter = presenter;
        this.repository = repository;
    }

    @Override
    public void execute() {
        presenter.showLoading();
        new Thread(this).start();
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("algo", "2");
        network.execute(this, null, null, params);
    }

    @Override
    public void onSuccess(Object result, RequestContext requestContext) {
        repository.setUser((UserInfo) result);
        providedRepository.setUser((UserInfo) result);
        presenter.showUser();
    }

    @Override
    public void onError(Exception exception, RequestContext requestContext) {
        // Nothing reached the repository, so the view keeps showing that it is loading.
    }
}
