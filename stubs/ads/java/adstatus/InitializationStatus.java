// Stand-in for the Google Mobile Ads SDK: the status given when initialization ends (the app reads nothing from it).
package adstatus;

public interface InitializationStatus {
}
