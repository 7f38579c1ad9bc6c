// Stand-in for the Audience Network SDK's Ad (the real SDK loads dex code at run time and cannot run on the JVM).
package com.facebook.ads;

public interface Ad {
}
