package app.realname2;

public interface VerifyListener {
    void onVerified(RealNameModel model);

    void onVerifyFailed();

    void onPlayTime(int millis);

    void onVerifyCancel();
}
