// Stand-in for AdMob's obfuscated AdListener; y() is onAdLoaded, never called since no ad loads.
package c.d.b.a.a;

public abstract class c_2 {
    public void y() {
    }
}
