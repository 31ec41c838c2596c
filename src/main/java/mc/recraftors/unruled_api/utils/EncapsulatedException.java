/*
 * Unchecked wrapper that carries a checked exception in a field, with no cause or message set.
 */
package mc.recraftors.unruled_api.utils;

public class EncapsulatedException extends RuntimeException {
    public final Exception exception;

    public EncapsulatedException(Exception exception) {this.exception = exception;}
}
