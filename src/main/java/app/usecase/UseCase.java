package app.usecase;

/**
 * One thing the app does for the user.
 */
public interface UseCase {
    void execute();
}
