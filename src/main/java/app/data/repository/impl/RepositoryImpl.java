package app.data.repository.impl;

import app.data.repository.Repository;
import app.network.model.UserInfo;

/**
 * Keeps the user in memory.
 */
public class RepositoryImpl implements Repository {
    private UserInfo user;

    @Override
    public synchronized void setUser(UserInfo user) {
        this.user = user;
    }

    @Override
    public synchronized UserInfo getUser() {
        return user;
    }
}
