package app.presentation.contract;

/**
 * What the request screen shows.
 */
public interface RequestContract {
    interface View {
        void showLoading();

        void showText(String text);
    }
}
