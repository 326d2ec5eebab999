/*
 * Declares a login contract whose outcome comes back through the listener as a username error, a
 * password error or success.
 */
package mellero.monish.supervisorchecklist.Model;

public interface LoginInteractor {

    interface OnLoginFinishedListener {
        void onUsernameError();

        void onPasswordError();

        void onSuccess();
    }
    void login(String username, String password, OnLoginFinishedListener listener);
}
