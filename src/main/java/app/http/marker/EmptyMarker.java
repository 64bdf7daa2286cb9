/*
 * Declares an empty public class with no fields or methods.
 */
package app.http.marker;

public class EmptyMarker {
}
