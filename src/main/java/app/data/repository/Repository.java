package app.data.repository;

import app.network.model.UserInfo;

/**
 * Keeps the user the last request brought.
 */
public interface Repository {
    void setUser(UserInfo user);

    UserInfo getUser();
}
