// Stand-in for Twitter Kit 3.x com.twitter.sdk.android.core.TwitterConfig: nothing to configure here.
package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Every builder setting is ignored; build gives an empty config.
 */
public class TwitterConfig {

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder logger(DefaultLogger logger) {
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig();
        }
    }
}
