package ezy.boost.update;

/**
 * Stand-in for the update checker's prompter (ezy.boost.update; not served), minified name kept:
 * {@code a} is called on the main thread when a newer version was found, to ask the user; the
 * agent gives the parsed info ({@link UpdateAgent#c()}) and starts the download.
 */
public interface j {

    void a(UpdateAgent agent);
}
