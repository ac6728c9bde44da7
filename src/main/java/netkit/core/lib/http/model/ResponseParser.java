package netkit.core.lib.http.model;

/**
 * Turns a raw response body into the JSON that is parsed.
 */
public interface ResponseParser {
    String parse(String body);
}
