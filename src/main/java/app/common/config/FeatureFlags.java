package app.common.config;

/**
 * Flags to enable/disable features.
 */
public final class FeatureFlags {

    /**
     * Declared as Boolean rather than boolean, so each read unboxes the value.
     */
    public static final Boolean DEBUG_MODE = false;

    public static final Boolean TEST_MODE = false;
}
