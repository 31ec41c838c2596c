package mc.recraftors.unruled_api.utils;

public enum LangFallbacks {
    OVERRIDE_LIST("Gamerule overrides in %s (%s):%s"),
    OVERRIDE_GET("Gamerule %s is overridden in %s to: %s"),
    OVERRIDE_SET("Gamerule %s is now overridden in %s to: %s"),
    OVERRIDE_UNSET("Gamerule %s is no longer overridden in %s"),
    OVERRIDE_MISSING("Gamerule %s is not overridden in %s");

    private final String text;

    LangFallbacks(String text) {
        this.text = text;
    }

    public String format(Object... args) {
        return String.format(text, args);
    }
}
