package app.callback;

/** Marker passed to AdManager.recordScreenSize; it has no members. */
public interface ConfigMarker {
}
