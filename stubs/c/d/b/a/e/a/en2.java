// Stand-in for AdMob's obfuscated interstitial ad manager: its remote ad e stays null, no ad is served.
package c.d.b.a.e.a;

public class en2 {
    public gl2 e;
}
