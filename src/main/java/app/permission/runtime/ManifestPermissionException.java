/*
 * Unchecked exception whose message reports permissions missing from the manifest, prefixed with
 * the given text when it is not null.
 */
package app.permission.runtime;

import app.text.TextBuilder;


public final class ManifestPermissionException extends RuntimeException {

  public ManifestPermissionException(String msg) {
    super(msg == null ? "No permissions are registered in the manifest file"
        : TextBuilder.concat(msg, ": Permissions are not registered in the manifest file"));
  }
}
