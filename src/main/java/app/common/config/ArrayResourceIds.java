/*
 * Holds integer ids for array resources as compile-time constants, one per resource, with the six
 * values running consecutively upward.
 */
package app.common.config;

/**
 * Resource ids of the array resources.
 */
public final class ArrayResourceIds {

    public static final int array_for_gifvie = 2130903040;
    public static final int array_for_incidador_remote = 2130903041;
    public static final int cast_expanded_controller_default_control_buttons = 2130903042;
    public static final int cast_mini_controller_default_control_buttons = 2130903043;
    public static final int planets_array = 2130903044;
    public static final int weekdays = 2130903045;
}
