package ezy.boost.update;

/**
 * Stand-in for the update checker's prompter (ezy.boost.update; not served): {@code prompt} is
 * called on the main thread when a newer version was found, to ask the user; the agent gives the
 * parsed info ({@link UpdateAgent#getInfo()}) and starts the download.
 */
public interface IUpdatePrompter {

    void prompt(UpdateAgent agent);
}
