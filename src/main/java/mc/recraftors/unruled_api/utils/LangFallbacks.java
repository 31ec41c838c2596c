/*
 * English fallback texts for the override messages, filled in with String.format.
 */
package mc.recraftors.unruled_api.utils;

public enum LangFallbacks {
    OVERRIDE_LIST("Overrides in %s: %s%s"),
    /**
     * %3$s and %2$s pick arguments by position, so the value is printed before the dimension.
     */
    OVERRIDE_GET("%s is %3$s in %2$s"),
    OVERRIDE_MISSING("%s is not overridden in %s");

    private final String text;

    LangFallbacks(String text) {this.text = text;}

    public String format(Object... args) {return String.format(text, args);}
}
