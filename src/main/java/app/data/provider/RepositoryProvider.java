package app.data.provider;

import app.data.repository.Repository;
import app.data.repository.impl.RepositoryImpl;

/**
 * The repository shared by the app's modules.
 */
public final class RepositoryProvider {
    private static final Repository repository = new RepositoryImpl();

    private RepositoryProvider() {
    }

    public static Repository provide() {
        return repository;
    }
}
