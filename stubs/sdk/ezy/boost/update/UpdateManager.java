package ezy.boost.update;

import android.content.Context;

/**
 * Stand-in for the update checker's UpdateManager (ezy.boost.update; not served):
 * {@code create(context)} starts a {@link Builder}; its setters take, in the app's order, manual,
 * the info URL, the failure listener, the checker, the prompter and the parser; {@code check()}
 * starts the check (see {@link UpdateAgent}).
 */
public final class UpdateManager {

    private UpdateManager() {
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    /**
     * The settings of one check.
     */
    public static final class Builder {

        private final Context context;
        private boolean manual;
        private String url;
        private OnFailureListener failureListener;
        private UpdateChecker checker;
        private IUpdatePrompter prompter;
        private UpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        /** Manual check: also report "no newer version" to the failure listener. */
        public Builder setManual(boolean manual) {
            this.manual = manual;
            return this;
        }

        /** The update info URL handed to the checker. */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setOnFailureListener(OnFailureListener listener) {
            this.failureListener = listener;
            return this;
        }

        public Builder setChecker(UpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        public Builder setPrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder setParser(UpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** Starts the check on a background thread. */
        public void check() {
            // Here a missing checker or parser fails the check, while the library falls back to
            // its own default checker and parser.
            new UpdateAgent(context, manual, url, failureListener, checker, prompter, parser).check();
        }
    }
}
