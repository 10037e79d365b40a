// Stand-in for Realm's configuration: the store's file name and schema version.
package io.realm;

public class RealmConfiguration {

    final String name;
    /**
     * Never read here, unlike Realm, which checks it against the file.
     */
    final long version;

    RealmConfiguration(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public static class Builder {
        private String name = "default.realm";
        private long version;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long version) {
            this.version = version;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, version);
        }
    }
}
