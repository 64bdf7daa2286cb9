/*
 * Declares an empty model class with no fields or methods.
 */
package app.model;

public class PlaceholderModel {
}
