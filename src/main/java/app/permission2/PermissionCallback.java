package app.permission2;

public interface PermissionCallback {

}
