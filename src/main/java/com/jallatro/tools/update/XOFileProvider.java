/*
 * Adds nothing to the support library FileProvider and only gives it a separate class name.
 */
package com.jallatro.tools.update;

import android.support.v4.content.FileProvider;

public class XOFileProvider extends FileProvider {

}
