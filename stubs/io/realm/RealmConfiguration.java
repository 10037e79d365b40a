// Stand-in for Realm's configuration: the store's file name and schema version.
package io.realm;

public class RealmConfiguration {

    final String name;
    final long version;

    RealmConfiguration(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public static class Builder {
        private String name = "default.realm";
        private long version;

        public Builder a(String name) {
            this.name = name;
            return this;
        }

        public Builder a(long version) {
            this.version = version;
            return this;
        }

        public RealmConfiguration a() {
            return new RealmConfiguration(name, version);
        }
    }
}
