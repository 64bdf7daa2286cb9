package app.realname2;

public interface ResultCallback {
}
