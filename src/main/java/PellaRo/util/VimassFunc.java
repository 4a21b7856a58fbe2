/*
 * An empty class that declares no fields or methods of its own.
 */
package PellaRo.util;

public class VimassFunc {
}
