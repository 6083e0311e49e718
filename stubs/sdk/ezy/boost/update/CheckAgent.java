package ezy.boost.update;

/**
 * Stand-in for the update checker's check agent (ezy.boost.update; not served; the app only gets
 * it as a lambda parameter, so the type name is free): {@code setInfo} takes the fetched update info
 * text for the parser.
 */
public interface CheckAgent {

    /**
     * The library's check agent also has a setError method for reporting check failures; this one
     * only takes the info text.
     */
    void setInfo(String info);
}
