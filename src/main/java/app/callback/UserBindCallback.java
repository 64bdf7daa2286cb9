package app.callback;

/** Receiver of a WeChat-binding answer (BindWxCallback casts it to UserBindListener to deliver it). */
public interface UserBindCallback {
}
