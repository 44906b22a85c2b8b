// Stand-in for the consent SDK's request parameters (Google User Messaging Platform, which app.consent renames; not served here): written from this project's calls.
package app.consent;

/** What the app tells the consent service with each consent-information update. */
public class ConsentRequestParameters {
    /**
     * Kept but never read in this stub; the SDK sends it with its request.
     */
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }
}
