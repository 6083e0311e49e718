package ezy.boost.update;

/**
 * Stand-in for the update checker's parser interface (ezy.boost.update; not served; the app
 * passes it as a lambda, so the name is free): turns the fetched text into an update info.
 * Anything it throws is reported as a parse failure.
 */
public interface UpdateParser {

    UpdateInfo parse(String source) throws Exception;
}
