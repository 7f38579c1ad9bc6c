// Stand-in for the Audience Network SDK's Ad (the real SDK loads dex code at run time and cannot run on the JVM).
package com.facebook.ads;

public interface Ad {

    /** The load config and its builder in one: it only carries the listener. */
    class LoadConfig<L> {
        L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }
    }
}
