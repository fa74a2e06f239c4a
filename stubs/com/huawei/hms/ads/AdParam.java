// Stand-in for the HUAWEI HMS SDK class of this name (see README): only what the game calls.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
