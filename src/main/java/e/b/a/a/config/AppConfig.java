/*
 * Holds one mutable, process-wide string, empty until some caller assigns it.
 */
package e.b.a.a.config;

public class AppConfig {
    public static String value = "";
}
