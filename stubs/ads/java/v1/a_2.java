// Stand-in for the Google Mobile Ads SDK: an obfuscated initialization status.
package v1;

import adstatus.InitializationStatus;

public final class a_2 implements InitializationStatus {
}
