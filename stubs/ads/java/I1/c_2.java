// Stand-in for the Google Mobile Ads SDK: an obfuscated rewarded-ad type (the app only holds it).
package I1;

public abstract class c_2 {
}
