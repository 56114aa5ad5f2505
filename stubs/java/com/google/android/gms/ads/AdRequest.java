// Stand-in for Google's mobile ads SDK: AdRequest and its Builder, a request carrying network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

import j.b.b.b.a.f;

public class AdRequest extends f {
    AdRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends f.a {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            a(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
