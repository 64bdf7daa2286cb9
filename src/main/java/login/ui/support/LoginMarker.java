package login.ui.support;

public interface LoginMarker {
}
