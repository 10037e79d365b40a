// Stand-in for Fabric's kit base type: a() version, b() identifier, e() the work done in the background.
package io.a.a.a;

public abstract class i {

    public abstract String a();

    public abstract String b();

    protected abstract Object e();
}
