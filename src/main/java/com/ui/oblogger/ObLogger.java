/*
 * Declares a final class with no fields or methods, so it carries no behaviour.
 */
package com.ui.oblogger;

public final class ObLogger {
}
