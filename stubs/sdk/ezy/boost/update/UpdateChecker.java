package ezy.boost.update;

/**
 * Stand-in for the update checker's checker interface (ezy.boost.update; not served; the app
 * passes it as a lambda, so the name is free): fetches the update info at {@code url} and hands
 * the raw text to {@link CheckAgent#setInfo(String)}. Runs on a background thread.
 */
public interface UpdateChecker {

    void check(CheckAgent agent, String url);
}
