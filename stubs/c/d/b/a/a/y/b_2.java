// Stand-in for AdMob's obfuscated InitializationStatus.
package c.d.b.a.a.y;

public class b_2 {
}
