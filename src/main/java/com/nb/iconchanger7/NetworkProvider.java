/*
 * Kotlin no-argument function that holds only a kind and returns a value chosen by it. The choices
 * are the network objects from RetrofitClient and RetrofitClientKt, or a unit-like value from
 * IconListActivity.
 */
package com.nb.iconchanger7;

import com.nb.iconchanger7.network.RetrofitClient;
import com.nb.iconchanger7.network.RetrofitClientKt;

import kotlin.jvm.functions.Function0;

public final class NetworkProvider implements Function0 {
    public final int kind;

    public NetworkProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives noOpUnit, 1 the OkHttp client, 2 the Retrofit instance and 3 the icon API.
        // Any other value gives the icon service.
        switch (kind) {
            case 0:
                return IconListActivity.noOpUnit();
            case 1:
                return RetrofitClient.provideOkHttpClient();
            case 2:
                return RetrofitClient.provideRetrofit();
            case 3:
                return RetrofitClient.provideIconApi();
            default:
                return RetrofitClientKt.provideIconService();
        }
    }
}
