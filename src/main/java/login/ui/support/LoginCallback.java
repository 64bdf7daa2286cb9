package login.ui.support;

public interface LoginCallback {
    void success();

    void onFailure(String msg);
}
