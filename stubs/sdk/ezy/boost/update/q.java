package ezy.boost.update;

import android.content.Context;

/**
 * Stand-in for the update checker's UpdateManager (ezy.boost.update; not served), minified names
 * kept: {@code q.a(context)} starts a {@link Builder}; its {@code a(...)} overloads set, in the
 * app's order, manual, the info URL, the failure listener, the checker, the prompter and the
 * parser; {@code a()} starts the check (see {@link UpdateAgent}).
 */
public final class q {

    private q() {
    }

    public static Builder a(Context context) {
        return new Builder(context);
    }

    /**
     * The settings of one check.
     */
    public static final class Builder {

        private final Context context;
        private boolean manual;
        private String url;
        private l failureListener;
        private UpdateChecker checker;
        private j prompter;
        private UpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        /** Manual check: also report "no newer version" to the failure listener. */
        public Builder a(boolean manual) {
            this.manual = manual;
            return this;
        }

        /** The update info URL handed to the checker. */
        public Builder a(String url) {
            this.url = url;
            return this;
        }

        public Builder a(l listener) {
            this.failureListener = listener;
            return this;
        }

        public Builder a(UpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        public Builder a(j prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder a(UpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** Starts the check on a background thread. */
        public void a() {
            new UpdateAgent(context, manual, url, failureListener, checker, prompter, parser).check();
        }
    }
}
